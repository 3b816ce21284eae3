package app.viewmodel3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import app.keys.ViewModelKeys
import kotlin.reflect.KClass

/**
 * Returns the ViewModel kept in a [ViewModelStore] under a key, or creates it with the
 * given factory and keeps it in the store.
 */
class ViewModelProvider(
    /**
     * The ViewModelStore where ViewModelProvider will look for existing ViewModels.
     */
    private val store: ViewModelStore,
    /**
     * Creates a new instance of the requested ViewModel when the store has none.
     */
    private val factory: androidx.lifecycle.ViewModelProvider.Factory,

    private val extras: CreationExtras
) {

    fun <VM : ViewModel> getViewModel(modelClass: KClass<VM>, key: String): VM {

        // let's get the ViewModel from the store, if present we can return it
        var viewModel: ViewModel? = store[key]
        // isInstance is false for null, so a missing entry and an entry of another class both lead
        // to creation.
        if (modelClass.isInstance(viewModel)) {
            if (factory is androidx.lifecycle.ViewModelProvider.OnRequeryFactory) {
                // Only cached instances get onRequery; newly created ones do not.
                factory.onRequery(viewModel!!)
            }
            @Suppress("UNCHECKED_CAST")
            return viewModel as VM
        }


        // if not found, we have to create it
        // at first copy extras and add the key the ViewModel is stored under
        val viewModelCreationExtras = MutableExtras(extras)
        // Goes into the copy, so the shared extras passed to this provider stay unchanged.
        viewModelCreationExtras.put(ViewModelKeys.VIEW_MODEL_KEY, key)

        // Each fallback tries an older create overload when the factory does not implement the
        // newer one.
        viewModel = try {
            factory.create(modelClass, viewModelCreationExtras)
        } catch (e: AbstractMethodError) {
            try {
                factory.create(modelClass.java, viewModelCreationExtras)
            } catch (e: AbstractMethodError) {
                factory.create(modelClass.java)
            }
        }
        // replaces and clears any ViewModel stored under the same key
        store.put(key, viewModel)
        // The new instance has already replaced any other ViewModel under this key.
        return viewModel
    }
}
