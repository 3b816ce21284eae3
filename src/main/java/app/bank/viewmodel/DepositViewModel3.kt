package app.bank.viewmodel

import H6.a_2
import H6.b_2
import app.ui.adapter.BankAdapter
import android.app.Application
import app.screens.BaseViewModel
import com.evneren.kinglotto4d.server.response.Bank
import com.evneren.kinglotto4d.server.response.DepositMasterDataCover
import com.evneren.kinglotto4d.server.response.Product
import com.evneren.kinglotto4d.util.ValidateModel
import manager.AppsFlyerManager
import manager.EventSubscribeManager
import manager.SignatureManager
import repository.WalletRepository
import util.SubjectUtil

class DepositViewModel3(
    application: Application,
    val repo: WalletRepository,
    val signatureManager: SignatureManager,
    val appsFlyerManager: AppsFlyerManager,
    val eventSubscribeManager: EventSubscribeManager,
) : BaseViewModel(application) {
    /**
     * Subjects created with create() hold no value until one is emitted, so reads through l() can
     * be null.
     */
    val masterData: a_2<DepositMasterDataCover> = SubjectUtil.create()
    val banks: a_2<ArrayList<Bank>> = SubjectUtil.create()
    val selectedBank: a_2<Bank> = SubjectUtil.create()
    val product: a_2<Product> = SubjectUtil.create()

    val amount: a_2<String> = SubjectUtil.create()
    val reference: a_2<String> = SubjectUtil.create()
    val selectedIndex: a_2<Int> = SubjectUtil.create()
    /**
     * Starts false so observers get a value before any bank list arrives.
     */
    val hasExpandedBank: a_2<Boolean> = SubjectUtil.createDefault(false)

    val bankResponse: a_2<BankAdapter> = SubjectUtil.create()
    val label: a_2<String> = SubjectUtil.create()
    val options: a_2<ArrayList<String>> = SubjectUtil.create()
    val amountValidation: a_2<ValidateModel> = SubjectUtil.create()
    val bankValidation: a_2<ValidateModel> = SubjectUtil.create()

    /**
     * Publish subjects deliver only to current subscribers and keep no last value, which suits
     * one-shot triggers.
     */
    val refreshEvent: b_2<Unit> = SubjectUtil.createPublish()

    val submitEvent: b_2<Unit> = SubjectUtil.createPublish()
}
