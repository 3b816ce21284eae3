/*
 * Handles the add-bank form in AddBankViewModel, with the constructor's variant picking the
 * action. Variant 0 sets bank-name validation and 1 stores the account holder name. Variant 2 is
 * the submit path: it maps each field stream to a non-empty check, checks the three validation
 * states and, if they pass, builds, signs and sends an AddBankParams request. Any other variant
 * reads a spinner selection from an ActionEvent and writes bankName and selectedBankIndex, which
 * the submit path later reads.
 */
package app.bank.viewmodel

import android.os.Build
import android.os.Parcelable
import android.util.Log
import app.callback.CallbackDispatcher
import app.callback.ResponseHandler
import app.screens.LoadingState
import com.evneren.kinglotto4d.base.SpinnerOutputModel
import com.evneren.kinglotto4d.manager.ActionEvent
import com.evneren.kinglotto4d.server.body.AddBankParams
import app.ui.ValidateResultFactory
import app.util.DialogHelper
import io.reactivex.rxjava3.functions.Consumer
import com.evneren.kinglotto4d.manager.ActionType
import types.DropDownType
import kotlin.reflect.KClass

class AddBankConsumer(private val viewModel: AddBankViewModel, private val variant: Int) :
    Consumer<Any?> {
    override fun accept(any: Any?) {
        when (variant) {
            0 -> {
                val it = any as Boolean
                // The label is passed as a raw resource id, unlike the R.string constants used by
                // the sibling consumers.
                DialogHelper.updateValidation(2131820623, it, null, viewModel.bankNameValidation)
            }
            1 -> {
                val it = any as String
                viewModel.accountName.onNext(it.toString())
            }
            2 -> {
                // Holds the three validation states that the per-field subscriptions below write
                // and that isValid checks.
                val resultModel = arrayListOf(viewModel.bankNameValidation,viewModel.accountNumberValidation,viewModel.accountNameValidation)
                Log.wtf("tester", viewModel.bankName.value)

                // Each field stream becomes a non-empty Boolean fed to the variant-0 consumer for
                // that field; the account name goes through BankSpinnerConsumer, which writes
                // accountNameValidation.
                viewModel.subscribeWithPaging(
                    viewModel.bankName.map(NonEmptyNameFilter.ZERO),
                    AddBankConsumer(viewModel,0),
                )
                viewModel.subscribeWithPaging(
                    viewModel.accountNumber.map(NonEmptyBankFilter.ZERO),
                    AccountNumberConsumer(viewModel,0),
                )
                viewModel.subscribeWithPaging(
                    viewModel.accountName.map(NonEmptyFieldFilter.FIRST),
                    BankSpinnerConsumer(viewModel, 0),
                )


                // Nothing is sent, and no loading state is shown, unless every collected
                // validation state passes.
                if (ValidateResultFactory.isValid(resultModel)) {
                    val params = AddBankParams(
                        bankId = null,
                        bankAccountNo = null,
                        bankHolderName = null,
                        signature = null,
                    )


                    val index = viewModel.selectedBankIndex.value
                    // bankId stays null when no bank was selected or no options are loaded; an
                    // index past the end of bankOptions makes get throw.
                    params.bankId = index?.let { i -> viewModel.bankOptions.value?.get(i)?.id }
                    params.bankAccountNo = viewModel.accountNumber.value
                    params.bankHolderName = viewModel.accountName.value
                    // The signature covers bankId followed by the account number, so both must be
                    // set before this line.
                    params.signature =
                        viewModel.signatureManager.sign(params.bankId + params.bankAccountNo)


                    // Loading is shown first, then the addBank result is routed to ResponseHandler
                    // and CallbackDispatcher with their own variants.
                    viewModel.viewState.onNext(LoadingState.DISPLAY_LOADING)
                    viewModel.subscribeWithResult(
                        viewModel.repository.addBank(params),
                        ResponseHandler(viewModel,20),
                        CallbackDispatcher(viewModel, 19),
                    )
                }

            }
            else -> {
                val it = any as ActionEvent
                // Only spinner selections are acted on; every other action type is ignored.
                when (it.type) {
                    ActionType.SPINNER_SELECTION -> {
                        // Read the spinner selection passed back in the event's intent
                        val intent = it.intent
                        val data: SpinnerOutputModel? = if (intent != null) {
                            val modelClass: KClass<*> = SpinnerOutputModel::class
                            // Because modelClass is always SpinnerOutputModel, the extra is read
                            // by the Parcelable branch when that class is Parcelable, and is null
                            // otherwise.
                            val extra: Any? = if (modelClass == String::class) {
                                intent.getStringExtra("OBJECT")
                            } else if (modelClass == Int::class) {
                                intent.getIntExtra("OBJECT", 0)
                            } else if (modelClass == Double::class) {
                                intent.getDoubleExtra("OBJECT", 0.0)
                            } else if (modelClass == Boolean::class) {
                                intent.getBooleanExtra("OBJECT", false)
                            } else if (Parcelable::class.java.isAssignableFrom(SpinnerOutputModel::class.java)) {
                                // API 33 and later use the typed getParcelableExtra; older
                                // versions read an untyped Parcelable and cast it.
                                if (Build.VERSION.SDK_INT >= 33) {
                                    intent.getParcelableExtra("OBJECT", SpinnerOutputModel::class.java)
                                } else {
                                    intent.getParcelableExtra<Parcelable>("OBJECT") as? SpinnerOutputModel
                                }
                            } else {
                                null
                            }
                            // A missing extra or one of the wrong type yields null, and the
                            // selection is then ignored.
                            extra as? SpinnerOutputModel
                        } else {
                            null
                        }
                        data?.let {
                            // Only BANK drop-downs update this form.
                            when (data.dropDownType) {
                                DropDownType.BANK -> {
                                    // The position is looked up in bankOptions, so the spinner
                                    // list must be in the same order as that list.
                                    viewModel.bankOptions.value?.get(data.positionSelected)?.name?.let {
                                        viewModel.bankName.onNext(it)
                                    }
                                    // Stored even when no name was found; the submit path uses it
                                    // to pick the bankId.
                                    viewModel.selectedBankIndex.onNext(data.positionSelected)
                                }
                                else -> {}
                            }
                        }

                    }
                    else -> {}
                }
            }
        }
    }
}
