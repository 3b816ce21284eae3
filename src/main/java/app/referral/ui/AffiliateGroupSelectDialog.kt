/*
 * Shows a fragment with a cancel button, a confirm button and three spinner fields, and ties them
 * to an AffiliateViewModel. onCreate puts the AffiliateGroupModel passed under the "OBJECT"
 * argument into affiliateGroupSubject. onViewCreated then subscribes several sources to consumer
 * objects built on the view model: that state, dialogEvents, the group spinner's taps, both
 * buttons and the view model's event bus. It also observes the view model's outputs to update the
 * binding, route results and open SpinnerPickerActivity. The argument is stored before
 * onViewCreated subscribes the state, and dialogEvents is emitted only after its own subscription
 * is in place.
 */
package app.referral.ui

import affiliate.AffiliateGroupActionConsumer
import affiliate.AffiliateGroupConsumer
import affiliate.AffiliateViewModel
import affiliate.ChangeAffiliateGroupConsumer
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.callback.DialogAction
import app.callback.IndexedObserver
import app.callback2.DispatchCallback
import app.ui.LiveDataFactory
import app.screens.BaseBindingFragment
import app.subjects.MutableState
import app.ui.binding.ButtonPairSpinnerBinding
import androidx.viewbinding.ViewBindings
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.common.activity.SpinnerPickerActivity
import com.evneren.kinglotto4d.common.view.CustomSpinnerEditText
import com.evneren.kinglotto4d.module.affiliate.model.AffiliateGroupModel
import com.google.android.material.button.MaterialButton
import kotlin.reflect.KClass
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class AffiliateGroupSelectDialog : BaseBindingFragment<ButtonPairSpinnerBinding>() {

    /**
     * Resolved through Koin on first access, against this fragment's viewModelStore and Koin
     * scope. LazyThreadSafetyMode.NONE skips locking, so it relies on first access coming from a
     * single thread, such as the lifecycle callbacks used here.
     */
    private val viewModel: AffiliateViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            AffiliateViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }

    /**
     * Inflates without attaching to container, then looks up each required child in a fixed order,
     * setting missingId just before each lookup so the final throw names the first child that is
     * absent. Example: if the cancel and confirm buttons are found but the third lookup returns
     * null, missingId still holds that third id when the throw is reached. The root is cast to
     * LinearLayout, so a layout with any other root fails with ClassCastException.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ButtonPairSpinnerBinding {
        val view = inflater.inflate(R.layout.dialog_affiliate_group_select, container, false)
        // Id of the first required child view that could not be found
        var missingId = 2131230940
        val cancelButton = ViewBindings.findChildViewById(view, 2131230940) as MaterialButton?
        if (cancelButton != null) {
            missingId = 2131230992
            val confirmButton = ViewBindings.findChildViewById(view, 2131230992) as MaterialButton?
            if (confirmButton != null) {
                missingId = 2131231020
                val topSpinnerEditText = ViewBindings.findChildViewById(view, 2131231020) as CustomSpinnerEditText?
                if (topSpinnerEditText != null) {
                    missingId = 2131231396
                    val groupSpinnerEditText = ViewBindings.findChildViewById(view, 2131231396) as CustomSpinnerEditText?
                    if (groupSpinnerEditText != null) {
                        missingId = 2131231762
                        val bottomSpinnerEditText = ViewBindings.findChildViewById(view, 2131231762) as CustomSpinnerEditText?
                        if (bottomSpinnerEditText != null) {
                            // Views are passed positionally, so this order has to match the
                            // parameters of the ButtonPairSpinnerBinding constructor.
                            return ButtonPairSpinnerBinding(
                                view as LinearLayout,
                                cancelButton,
                                confirmButton,
                                topSpinnerEditText,
                                groupSpinnerEditText,
                                bottomSpinnerEditText
                            )
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    private fun disposeBag() = disposeBag

    /**
     * Starts empty and receives a value only if onCreate finds an AffiliateGroupModel argument;
     * otherwise the subscription made in onViewCreated gets no emission from here.
     */
    private val affiliateGroupSubject: MutableState<AffiliateGroupModel> =
        LiveDataFactory.create<AffiliateGroupModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Reads the "OBJECT" argument according to the expected type
            val type: KClass<*> = AffiliateGroupModel::class
            val affiliateGroup: Any? = when {
                type == String::class -> it.getString("OBJECT")
                type == Int::class -> it.getInt("OBJECT", 0)
                type == Double::class -> it.getDouble("OBJECT", 0.0)
                type == Boolean::class -> it.getBoolean("OBJECT", false)
                Parcelable::class.java.isAssignableFrom(AffiliateGroupModel::class.java) ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelable("OBJECT", AffiliateGroupModel::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        it.getParcelable<Parcelable>("OBJECT") as? AffiliateGroupModel
                    }
                else -> null
            }

            (affiliateGroup as? AffiliateGroupModel)?.let { group ->
                affiliateGroupSubject.emit(group)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = viewModel
        observeViewModel(vm)
        val binding = this.binding!!
        // Sent before any vm.subscribe call below, so the view model already has this fragment's
        // dispose bag when the subscriptions are registered.
        vm.disposeBagSubject.emit(disposeBag())
        // Each consumer class here is built once with 0 and once with 1 for a different source;
        // that second argument is the only difference between each pair.
        vm.subscribe(affiliateGroupSubject, AffiliateGroupConsumer(vm, 0))
        vm.subscribe(dialogEvents, ChangeAffiliateGroupConsumer(vm, 0))
        vm.subscribe(binding.groupSpinnerEditText.throttleClick, AffiliateGroupActionConsumer(vm, 0))
        // Both buttons are throttled through LiveDataFactory with 500L. Cancel goes to the same
        // consumer class as affiliateGroupSubject, and confirm to the same one as dialogEvents.
        vm.subscribe(LiveDataFactory.throttleClick(binding.cancelButton, 500L), AffiliateGroupConsumer(vm, 1))
        vm.subscribe(LiveDataFactory.throttleClick(binding.confirmButton, 500L), ChangeAffiliateGroupConsumer(vm, 1))
        vm.subscribe(vm.eventBus.event, AffiliateGroupActionConsumer(vm, 1))

        val binding2 = this.binding!!
        observe(viewModel.groupName, IndexedObserver(binding2, 4))
        observe(viewModel.groupDetail, DialogAction(binding2, 8))
        // Each emitted group's name replaces the text of the group spinner.
        observe(viewModel.selectedGroup) { binding2.groupSpinnerEditText.setEditTextText(it.name) }
        observe(viewModel.validateResult, DispatchCallback(3, binding2, this))

        // Reload and close events go to identical DialogAction(this, 7) handlers.
        observe(viewModel.reloadEvent, DialogAction(this, 7))
        observe(viewModel.closeEvent, DialogAction(this, 7))
        // Opens the picker with the emitted value under "OBJECT", the same key this fragment reads
        // its own argument from.
        observe(viewModel.groupSpinner) { startActivity(Intent(requireContext(), SpinnerPickerActivity::class.java).putExtra("OBJECT", it)) }
        // Emitted last, so the dialogEvents subscription made above already exists when this value
        // arrives.
        dialogEvents.emit(Unit)
    }
}
