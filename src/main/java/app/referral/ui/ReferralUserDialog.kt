/*
 * Bottom sheet that shows one referral user and offers rename, transfer and change-group actions
 * through `ReferralListViewModel`. The user arrives as the parcelable "OBJECT" argument and is
 * pushed into `userSubject` in `onCreate`, before `onViewCreated` hands that subject to the view
 * model through `setupInput`. Each view-model output is bound to one of the observer classes, and
 * the kind number given with it picks the handling. The user's fields fill the labels, and the
 * transfer, rename and group events each open another screen and close this sheet.
 */
package app.referral.ui

import affiliate.ReferralListViewModel
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.createSubject
import app.ui.throttleClicks
import app.screens.BaseBottomSheetFragment
import app.ui.binding.ReferralUserBinding
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.server.response.ReferralUser
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReferralUserDialog : BaseBottomSheetFragment<ReferralUserBinding>() {
    val viewModel: ReferralListViewModel by viewModel()
    /**
     * Carries the argument's user to the view model's `getReferralUser` input.
     */
    private val userSubject = createSubject<ReferralUser>()

    override fun inflate2(inflater: LayoutInflater, root: ViewGroup?): ReferralUserBinding {
        return ReferralUserBinding.inflate(inflater, root, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in `onCreate` because a dialog fragment reads it when it builds its
        // dialog, which happens after this call.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
        arguments?.let { bundle ->
            val user = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("OBJECT", ReferralUser::class.java)
            } else {
                bundle.getParcelable<ReferralUser>("OBJECT")
            }
            user?.let { userSubject.onNext(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The kinds map as follows: `EventObserver` 1 handles loading states and 2 falls to its
        // message branch, while `ModelEventObserver` 1, 2 and 3 handle text, resource id and
        // status code, and `StringEventObserver` 1 handles a success message.
        bindObservable(viewModel.viewState, EventObserver(this, 1))
        bindObservable(viewModel.message, ModelEventObserver(this, 1))
        bindObservable(viewModel.errorMessageId, ModelEventObserver(this, 2))
        bindObservable(viewModel.dialogMessage, EventObserver(this, 2))
        bindObservable(viewModel.successMessage, StringEventObserver(this, 1))
        bindObservable(viewModel.statusCode, ModelEventObserver(this, 3))
        with(binding!!) {
            // The view model's input subscriptions end with this sheet.
            viewModel.content.onNext(getDisposeBag())
            viewModel.setupInput(object : ReferralListViewModel.Input {
                override fun onResume() = lifecycleEvent()
                override fun getReferralUser() = userSubject
                override fun onRenameButtonClick() = renameButton.throttleClicks(500L)
                override fun onTransferButtonClick() = transferButton.throttleClicks(500L)
                override fun onChangeAffiliateGroupButtonClick() =
                    changeAffiliateGroupButton.throttleClicks(500L)
            })
        }
        with(binding!!) {
            bindObservable(viewModel.selectedUser) { user ->
                nameLabel.text = user.username
                userIDLabel.text = user.userId
                phoneLabel.text = user.contactNo
                nameTextView.text = user.name
            }
        }

        // All three handlers dismiss this sheet after launching their screen.
        bindObservable(viewModel.transferEvent, EventObserver(this, 0))
        bindObservable(viewModel.renameEvent, StringEventObserver(this, 0))
        bindObservable(viewModel.groupModelEvent, ModelEventObserver(this, 0))
        // The button is hidden only after its click stream has been handed to the view model, so
        // the input stays wired but the user cannot reach it.
        binding!!.changeAffiliateGroupButton.visibility = View.GONE
    }
}
