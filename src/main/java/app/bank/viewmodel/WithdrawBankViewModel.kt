/*
 * Holds the withdraw-to-bank form state as observable fields plus one-shot events, built through
 * LiveDataFactory. ErrorInfoHandler reports errors through this view model's handleError. Each
 * field except submitEnabled starts unset.
 */
package app.bank.viewmodel

import android.app.Application
import app.screens.BaseViewModel
import com.evneren.kinglotto4d.server.response.WithdrawalMasterDataCover
import com.evneren.kinglotto4d.util.ValidateModel
import app.ui.LiveDataFactory
import app.support.AppsFlyerManager
import app.support.EventSubscribeManager
import app.support.SessionManager
import app.support.SignatureManager
import app.repository.WalletRepository
import app.subjects.EventSubject
import app.subjects.MutableState
import com.evneren.kinglotto4d.common.model.OpenType

class WithdrawBankViewModel(
    application: Application,
    val repository: WalletRepository,
    val sessionManager: SessionManager,
    val signatureManager: SignatureManager,
    val appsFlyerManager: AppsFlyerManager,
    val eventSubscribeManager: EventSubscribeManager,
) : BaseViewModel(application) {

    // UI state
    val bankName: MutableState<OpenType> = LiveDataFactory.create()
    val accountNumber: MutableState<String> = LiveDataFactory.create()
    val accountName: MutableState<String> = LiveDataFactory.create()
    val withdrawAmount: MutableState<String> = LiveDataFactory.create()
    /**
     * One validation state covers the whole form, not one per field.
     */
    val validation: MutableState<ValidateModel> = LiveDataFactory.create()
    val masterData: MutableState<WithdrawalMasterDataCover> = LiveDataFactory.create()

    /**
     * Starts false, so submitting stays disabled until something sets it.
     */
    val submitEnabled: MutableState<Boolean> = LiveDataFactory.createDefault(false)


    // Events
    val dismissEvent: EventSubject<Unit> = LiveDataFactory.createEvent()
    /**
     * One-shot signals, unlike the state fields above.
     */
    val submitEvent: EventSubject<Unit> = LiveDataFactory.createEvent()
    val refreshEvent: EventSubject<Unit> = LiveDataFactory.createEvent()
}
