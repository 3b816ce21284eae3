/*
 * Holds the deposit form's state as subjects that the screen and DepositHandler read and write; it
 * has no methods of its own. DepositHandler reads amount, reference, selectedBank and
 * bankResponse. It writes amountValidation through DialogHelper and also writes hasExpandedBank
 * and reference. On submit it uses repo, signatureManager and appsFlyerManager.
 */
package app.bank.viewmodel

import app.subjects.MutableState
import app.subjects.EventSubject
import app.ui.adapter.BankAdapter
import android.app.Application
import app.screens.BaseViewModel
import com.evneren.kinglotto4d.server.response.Bank
import com.evneren.kinglotto4d.server.response.DepositMasterDataCover
import com.evneren.kinglotto4d.server.response.Product
import com.evneren.kinglotto4d.util.ValidateModel
import app.support.AppsFlyerManager
import app.support.EventSubscribeManager
import app.support.SignatureManager
import app.repository.WalletRepository
import app.ui.LiveDataFactory

open class DepositViewModel3(
    application: Application,
    val repo: WalletRepository,
    val signatureManager: SignatureManager,
    val appsFlyerManager: AppsFlyerManager,
    val eventSubscribeManager: EventSubscribeManager,
) : BaseViewModel(application) {
    val masterData: MutableState<DepositMasterDataCover> = LiveDataFactory.create()
    val banks: MutableState<ArrayList<Bank>> = LiveDataFactory.create()
    val selectedBank: MutableState<Bank> = LiveDataFactory.create()
    val product: MutableState<Product> = LiveDataFactory.create()

    val amount: MutableState<String> = LiveDataFactory.create()
    val reference: MutableState<String> = LiveDataFactory.create()
    val selectedIndex: MutableState<Int> = LiveDataFactory.create()
    /**
     * This is the only field here given a starting value; the others are made with create and hold
     * none until something emits.
     */
    val hasExpandedBank: MutableState<Boolean> = LiveDataFactory.createDefault(false)

    /**
     * DepositHandler scans this adapter's items for an expanded bank.
     */
    val bankResponse: MutableState<BankAdapter> = LiveDataFactory.create()
    val label: MutableState<String> = LiveDataFactory.create()
    val options: MutableState<ArrayList<String>> = LiveDataFactory.create()
    val amountValidation: MutableState<ValidateModel> = LiveDataFactory.create()
    val bankValidation: MutableState<ValidateModel> = LiveDataFactory.create()

    val refreshEvent: EventSubject<Unit> = LiveDataFactory.createPublish()

    val submitEvent: EventSubject<Unit> = LiveDataFactory.createPublish()
}
