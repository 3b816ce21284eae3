/*
 * Shows a confirm-style dialog built from a CommonDialogModel read out of the fragment arguments.
 * onCreate moves the model from the "OBJECT" key into modelHolder. onViewCreated then copies its
 * fields once into the inflated IconTextButtonsBinding, and each button click hands the model to
 * listener and dismisses. The views are filled only from the holder's value at view creation, so a
 * model set into modelHolder afterwards does not redraw them.
 */
package app.screens

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.core.content.ContextCompat
import app.ext.DialogCallback
import androidx.core.view.isVisible
import app.ui.LiveDataFactory
import app.subjects.MutableState
import app.ui.binding.IconTextButtonsBinding
import com.evneren.kinglotto4d.common.model.CommonDialogModel
import com.google.android.material.button.MaterialButton
import kotlin.reflect.KClass

/**
 * Dialog showing the [CommonDialogModel] passed in the "OBJECT" argument: two texts,
 * an optional icon and a positive and a negative button.
 */
class CommonDialogFragment : BaseBindingFragment<ViewBinding>() {

    /**
     * Within this class it is written only in onCreate and read when the views are built and on
     * each click. A caller may also set it before the view is created.
     */
    val modelHolder: MutableState<CommonDialogModel> = LiveDataFactory.createState()

    /**
     * Receives the button callbacks; when it is null, either button still dismisses the dialog.
     */
    var listener: DialogCallback? = null

    /**
     * onViewCreated casts binding back to IconTextButtonsBinding, so this must keep inflating that
     * type or the cast throws.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        IconTextButtonsBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            // The getter used for "OBJECT" depends on the type of the stored value.
            val modelClass: KClass<*> = CommonDialogModel::class
            val value: Any? = when {
                modelClass == String::class -> arguments.getString("OBJECT")
                modelClass == Int::class -> arguments.getInt("OBJECT", 0)
                modelClass == Double::class -> arguments.getDouble("OBJECT", 0.0)
                modelClass == Boolean::class -> arguments.getBoolean("OBJECT", false)
                // The typed getParcelable(key, Class) exists from API 33. Older releases use the
                // untyped getter with a safe cast, so a stored value of another type gives null
                // rather than throwing.
                Parcelable::class.java.isAssignableFrom(CommonDialogModel::class.java) -> {
                    if (Build.VERSION.SDK_INT >= 33) {
                        arguments.getParcelable("OBJECT", CommonDialogModel::class.java)
                    } else {
                        arguments.getParcelable<Parcelable>("OBJECT") as? CommonDialogModel
                    }
                }
                else -> null
            }
            val model = value as? CommonDialogModel
            // With no arguments, or a missing or mismatched "OBJECT" value, the holder is left
            // untouched and the view shows whatever it already holds.
            if (model != null) {
                this.modelHolder.value = model
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!! as IconTextButtonsBinding
        val negativeButton: MaterialButton = b.negativeButton
        val positiveButton: MaterialButton = b.positiveButton
        val title = b.title
        val stIcon = b.icon
        val footerText = b.footerText
        footerText.text = modelHolder.value?.subTitle
        // Each text view and button is hidden when its model text is null or empty. For example, a
        // model with only positiveButtonLabel set shows a single button with no title or footer.
        footerText.isVisible = !modelHolder.value?.subTitle.isNullOrEmpty()
        title.text = modelHolder.value?.title
        title.isVisible = !modelHolder.value?.title.isNullOrEmpty()
        positiveButton.text = modelHolder.value?.positiveButtonLabel
        negativeButton.text = modelHolder.value?.negativeButtonLabel
        positiveButton.isVisible = !modelHolder.value?.positiveButtonLabel.isNullOrEmpty()
        negativeButton.isVisible = !modelHolder.value?.negativeButtonLabel.isNullOrEmpty()
        // The icon appears only when iconId is set; otherwise it is GONE, so it takes no layout
        // space.
        if (modelHolder.value?.iconId != null) {
            val iconRes: Drawable? = modelHolder.value?.iconId?.let {
                ContextCompat.getDrawable(sessionStore.context, it)
            }
            stIcon.setImageDrawable(iconRes)
            stIcon.visibility = View.VISIBLE
        } else {
            stIcon.visibility = View.GONE
        }

        // Clicks forward the current model, which may be null, to the listener, then close the
        // dialog, with or without a listener attached.
        LiveDataFactory.clicks(positiveButton, disposeBag) {
            listener?.onPositiveButtonClicked(modelHolder.value)
            dismiss()
        }
        LiveDataFactory.clicks(negativeButton, disposeBag) {
            listener?.onNegativeButtonClicked(modelHolder.value)
            dismiss()
        }
    }

}
