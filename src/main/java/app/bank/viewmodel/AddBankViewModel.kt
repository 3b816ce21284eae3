/*
 * Holds the add-bank form state as observable fields that the AddBankConsumer,
 * AccountNumberConsumer and BankSpinnerConsumer read and write. The spinner shows branchNames, but
 * a selection is resolved by position against bankOptions and then saved in bankName and
 * selectedBankIndex. Text fields start empty, while validation states are filled by the consumers'
 * variant 0.
 */
package app.bank.viewmodel

import android.app.Application
import app.screens.BaseViewModel
import com.evneren.kinglotto4d.base.SpinnerModel
import com.evneren.kinglotto4d.server.response.BankOption
import com.evneren.kinglotto4d.util.ValidateModel
import app.ui.LiveDataFactory
import app.support.EventSubscribeManager
import app.support.SignatureManager
import app.repository.WalletRepository
import app.subjects.EventSubject
import app.subjects.MutableState

class AddBankViewModel(
    application: Application,
    val repository: WalletRepository,
    val signatureManager: SignatureManager,
    val eventSubscribeManager: EventSubscribeManager,
    ) :BaseViewModel(application) {
    // UI state
    val bankName: MutableState<String> = LiveDataFactory.createDefault("")
    val accountNumber: MutableState<String> = LiveDataFactory.create()
    val accountName: MutableState<String> = LiveDataFactory.create()

    val bankNameValidation: MutableState<ValidateModel> = LiveDataFactory.create()
    val accountNumberValidation: MutableState<ValidateModel> = LiveDataFactory.create()
    val accountNameValidation: MutableState<ValidateModel> = LiveDataFactory.create()
    val bankOptions: MutableState<ArrayList<BankOption>> = LiveDataFactory.create()
    /**
     * Supplies the spinner labels; its positions must match bankOptions for a selection to resolve
     * to the right bank.
     */
    val branchNames: MutableState<ArrayList<String>> = LiveDataFactory.create()
    /**
     * Written on a spinner selection and read when building the add-bank request.
     */
    val selectedBankIndex: MutableState<Int> = LiveDataFactory.create()
    // Events
    val bankSpinner: EventSubject<SpinnerModel> = LiveDataFactory.createEvent()
    /**
     * No code in these files emits on this event.
     */
    val refreshEvent: EventSubject<Unit> = LiveDataFactory.createEvent()
    }
