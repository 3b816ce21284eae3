/*
 * Handles print, copy, cancel, drop-down selection and status-code actions for the receipt, with
 * caseIndex choosing the branch and the expected value type. Print and copy both use the cleaned
 * jackpot text, a cancel request reports back through ResponseHandler and ReBetResultFunction, and
 * a printer selection connects to a device chosen by its position.
 */
package app.bank.viewmodel

import android.annotation.SuppressLint
import android.os.Build
import android.os.Parcelable
import com.evneren.kinglotto4d.base.SpinnerOutputModel
import com.evneren.kinglotto4d.manager.ActionEvent
import com.evneren.kinglotto4d.server.body.ReBuyCancelBetParam
import app.callback.ResponseHandler
import com.evneren.kinglotto4d.manager.ActionType
import types.DropDownType
import app.screens.LoadingState
import io.reactivex.rxjava3.functions.Consumer

internal class ResultActionConsumer(
    private val viewModel: BetReceiptViewModel,
    private val caseIndex: Int,
) : Consumer<Any> {

    @SuppressLint("MissingPermission")
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        when (caseIndex) {
            // Print and copy do nothing until populateBetDetails has stored jackpot text.
            0 -> viewModel.jackpotDataText.value?.let { viewModel.printTextEvent.onNext(it) }
            1 -> viewModel.jackpotDataText.value?.let { viewModel.copyTextEvent.onNext(it) }
            2 -> {
                // The cancel request uses the current history id and shows the loading state
                // first; responses go to ResponseHandler with code 24 and errors to
                // ReBetResultFunction case 1.
                ReBuyCancelBetParam(id = viewModel.historySubject.value?.id).also { param ->
                    viewModel.viewState.onNext(LoadingState.DISPLAY_LOADING)
                    viewModel.repo.cancelBet(param).let {
                        viewModel.subscribeWithResult(it, ResponseHandler(viewModel, 24), ReBetResultFunction(viewModel, 1))
                    }
                }
            }
            3 -> {
                // The value must be an ActionEvent that destructures into an action type and an
                // optional intent; any action other than a spinner selection is ignored.
                val (action, intent) = value as ActionEvent
                when (action) {
                    ActionType.SPINNER_SELECTION -> {
                        // The typed Parcelable lookup only exists from API 33 on
                        val data = if (intent != null) {
                            if (Build.VERSION.SDK_INT >= 33) {
                                intent.getParcelableExtra("OBJECT", SpinnerOutputModel::class.java)
                            } else {
                                intent.getParcelableExtra<Parcelable>("OBJECT") as? SpinnerOutputModel
                            }
                        } else {
                            null
                        }
                        // Only a selection from the printer drop-down starts a printer connection,
                        // using the chosen position in the paired list.
                        if (data != null && data.dropDownType == DropDownType.PRINTER) {
                            viewModel.bluetoothPrinterManager.connect(data.positionSelected)
                        }
                    }
                    else -> {}
                }
            }
            else -> viewModel.statusCode.onNext(value as Int)
        }
    }
}
