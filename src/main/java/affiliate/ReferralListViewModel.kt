/*
 * Holds the referral list screen's selected user and one-shot subjects for toasts, errors, the
 * affiliate-group model, rename and transfer. setupInput wires the view's streams. The referral
 * user goes to selectedUser through ReferralListHandler kind 0. Rename and transfer clicks go to
 * DialogAction and IndexedObserver. A change-group click runs ReferralListHandler kind 1, which
 * requests the affiliate groups.
 */
package affiliate

import android.app.Application
import app.screens.BaseViewModel
import com.evneren.kinglotto4d.module.affiliate.model.AffiliateGroupModel
import com.evneren.kinglotto4d.server.response.ReferralUser
import app.ui.LiveDataFactory
import app.repository.ConfigRepository
import app.callback.DialogAction
import app.callback.IndexedObserver
import io.reactivex.rxjava3.core.Observable

class ReferralListViewModel(
    application: Application,
    repo: ConfigRepository,
) : BaseViewModel(application) {

    val repository: ConfigRepository = repo

    /**
     * Set from Input.getReferralUser.
     */
    val selectedUser = LiveDataFactory.mutableState<ReferralUser>()
    val toastEvent = LiveDataFactory.eventSubject<String>()
    val errorEvent = LiveDataFactory.eventSubject<String>()
    /**
     * One-shot subjects; each emission is a single event for the view.
     */
    val groupModelEvent = LiveDataFactory.eventSubject<AffiliateGroupModel>()
    /** The selected user's id, for the rename sheet and the transfer screen. */
    val renameEvent = LiveDataFactory.eventSubject<String>()
    val transferEvent = LiveDataFactory.eventSubject<String>()

    /**
     * Streams the view supplies; onResume is not subscribed in setupInput.
     */
    interface Input {
        fun onResume(): Observable<Unit>
        fun getReferralUser(): Observable<ReferralUser>
        fun onRenameButtonClick(): Observable<Unit>
        fun onTransferButtonClick(): Observable<Unit>
        fun onChangeAffiliateGroupButtonClick(): Observable<Unit>
    }

    /**
     * Each call adds new subscriptions, so bind a given Input only once.
     */
    fun setupInput(input: Input) {
        subscribeOnMain(input.getReferralUser(), ReferralListHandler(this, 0))
        subscribeOnMain(input.onRenameButtonClick(), DialogAction(this, 13))
        subscribeOnMain(input.onTransferButtonClick(), IndexedObserver(this, 12))
        subscribeOnMain(input.onChangeAffiliateGroupButtonClick(), ReferralListHandler(this, 1))
    }
}
