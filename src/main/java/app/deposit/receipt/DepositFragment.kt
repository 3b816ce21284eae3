/*
 * Builds a deposit form whose single input field and submit button are wired to DepositViewModel.
 * onCreate copies a DepositMasterDataCover and an amount from the fragment arguments into two
 * state holders. Because onCreate runs before onViewCreated, both holders are filled by the time
 * onViewCreated passes them, with the view's click and text sources, to the view model through
 * bindInput. It then subscribes to the view model's events to set the field's hint, tag and text,
 * report errors, and open a returned link.
 */
package app.deposit.receipt

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evneren.kinglotto4d.server.response.DepositMasterDataCover

import app.subjects.MutableState

import app.bank.viewmodel.DepositViewModel
import app.screens.BaseBindingFragment2
import app.ui.binding.SpinnerFormBinding3

import app.ui.LiveDataFactory
import app.callback2.ActionDispatcher
import android.content.Intent
import android.net.Uri
import io.reactivex.rxjava3.core.Observable

import org.koin.androidx.viewmodel.ext.android.viewModel

class DepositFragment : BaseBindingFragment2<SpinnerFormBinding3>() {

    private val viewModel: DepositViewModel by viewModel<DepositViewModel>()

    /**
     * Stays unset unless the arguments carry a DepositMasterDataCover under "OBJECT"; it is passed
     * to the view model as the cover input.
     */
    private val coverState: MutableState<DepositMasterDataCover?> = LiveDataFactory.create()

    private val amountState: MutableState<Int?> = LiveDataFactory.create()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SpinnerFormBinding3 {
        return SpinnerFormBinding3.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // From API 33 the typed getParcelable is used. Older releases read an untyped
            // Parcelable, and the safe cast turns a value of another type into null, so the cover
            // is skipped rather than throwing.
            val cover: DepositMasterDataCover? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("OBJECT", DepositMasterDataCover::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>("OBJECT") as? DepositMasterDataCover
                }
            cover?.let { value ->
                coverState.value = value
            }
            // A missing "INT" key yields 0, so amountState is set whenever arguments exist.
            val amount: Int = it.getInt("INT", 0)
            amountState.value = amount
        }

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val localBinding = binding

        observeViewModel(viewModel)

        // Hands the screen's event sources to the view model
        viewModel.bindInput(object : DepositViewModel.Input {
            // Observable.just emits one Unit and completes, so the lifecycle input fires once for
            // this binding.
            override fun lifecycle() = Observable.just(Unit)
            override fun cover() = coverState
            override fun amount() = amountState
            override fun spinnerClick() = localBinding.spinner1.clickObservable()
            override fun submitClick() = LiveDataFactory.throttleClicks(localBinding.submitButton, 500L)
        })

        // The typed amount, and the gateway's limits as the field's hint.
        subscribeTo(localBinding.spinner1.textChanges(), ResultListener(viewModel, 6))
        subscribeTo(viewModel.coverSelectEvent) {
            localBinding.spinner1.setHint(it)
        }

        // The amount is kept on the field's tag rather than shown in it.
        subscribeTo(viewModel.amountEvent) { amount ->
            localBinding.spinner1.tag = amount
        }

        subscribeTo(viewModel.submitEvent) {
            localBinding.spinner1.setEditTextText(null)
        }

        subscribeTo(viewModel.errorEvent, ActionDispatcher(20, localBinding, this))

        // The gateway's payment page opens in the browser.
        subscribeTo(viewModel.redirectLinkEvent) { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }

    }

}
