/*
 * Handles every tap and key on the bet-one screen through a single Consumer whose `kind`, fixed at
 * construction, picks the branch that `accept` runs. Each branch reads the view model's current
 * stream values and pushes new ones with `onNext`. The screen's form state lives in those shared
 * streams: field, number-set visibility, round list, totals and button states. Adding a round,
 * resetting and placing a bet therefore depend on what earlier taps left in the view model.
 */
package app.bet

import app.types.BetField
import types.DropDownType
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.base.SpinnerModel
import com.evneren.kinglotto4d.base.SpinnerModelListData
import com.evneren.kinglotto4d.module.bet.model.BetOneModel
import com.evneren.kinglotto4d.module.bet.model.NumberSetModel
import com.evneren.kinglotto4d.server.body.CustomPlaceBetParam
import io.reactivex.rxjava3.functions.Consumer

/** Click handlers of the bet-one screen; [kind] selects which one. */
class BetOneClickHandler(
    private val viewModel: BetOneViewModel,
    private val kind: Int,
) : Consumer<Any> {

    override fun accept(data: Any?) {

        when(kind) {

            0 -> {
                // A null pool list counts as empty, so it leads to the please-select-pools error
                // rather than a crash.
                val selectedPools = viewModel.selectedPools.value?.filter { pool ->
                    pool?.isSelected == true
                } ?: arrayListOf()

                if (selectedPools.isNullOrEmpty()) {
                    viewModel.errorMessageId.onNext(R.string.please_select_pools)

                } else if (((viewModel.balance.value ?: 0.0) < 0)) {
                    viewModel.showBetSuccess.onNext(Unit)
                } else if (selectedPools.any { pool ->
                        ((pool?.drawDate?.toLong() ?: 0L) < System.currentTimeMillis() / 1000)
                    }) {
                    viewModel.errorMessageId.onNext(R.string.pool_time_over)

                } else {
                    viewModel.fieldState.onNext(BetField.NONE)
                    viewModel.isNumberSetVisible.onNext(false)
                    val param = CustomPlaceBetParam()

                    // `lastPoolIndex` is the position picked in the date spinner. Position 3 gives
                    // "D3", while position 0 or no pick gives plain "D".
                    val drawNumber = viewModel.lastPoolIndex.value ?: 0

                    param.betDate = if (drawNumber > 0) "D$drawNumber" else "D"
                    param.betDateFormat = viewModel.drawDate.value
                    param.betTotalAmount = viewModel.totalAmount.value
                    param.providerId = viewModel.selectedProvider.value?.id?.toInt()
                    // Null entries are dropped here, and the result is copied into a new ArrayList
                    // for the request.
                    param.poolSide = ArrayList(selectedPools.filterNotNull())
                    param.betData = viewModel.roundList.value

                    viewModel.placeBetEvent.onNext(param)
                }
            }
            1 -> { //removeRound(index)
                // `data` must be an Int index inside the round list. Any other type, or an
                // out-of-range index, throws. Totals are recomputed even when the list is null.
                val index = data as Int
                val list = viewModel.roundList.value
                if (list != null) {
                    list.removeAt(index)
                    viewModel.roundList.onNext(list)
                    viewModel.updateNextEnabled()
                }
                viewModel.updateTotals()
            }
            2 -> { // .
                // A decimal point is ignored while the number-set field is active.
                if (viewModel.fieldState.value != BetField.NUMBER_SET) viewModel.appendDigit(".")
            }
            3 -> { // add round
                val listData = viewModel.roundList
                // Nothing changes unless `validateBet` passes. The new round is appended first,
                // and only then is the form cleared for the next entry.
                if (viewModel.validateBet()) {
                    val list = listData.value
                    if (list != null) {
                        list.add(viewModel.buildRoundData())
                        listData.onNext(list)
                        viewModel.updateNextEnabled()
                    }
                    viewModel.isNumberSetVisible.onNext(false)
                    viewModel.fieldState.onNext(BetField.NONE)
                    viewModel.selectedNumber.onNext("")
                    // This reads `selectedNumber` right after it was cleared above, so the model
                    // is built from the cleared number.
                    viewModel.numberSetModel.onNext(NumberSetModel(viewModel.selectedNumber.value, viewModel.numberSetLength.value))
                    viewModel.isMultiBet.onNext(true)
                    viewModel.betOneModel.onNext(BetOneModel(viewModel.rvState.value, viewModel.boxState.value, viewModel.iboxState.value))
                    viewModel.updateTotals()
                }
            }
            4 -> { // reset form
                viewModel.resetBetForm()
                // -1 marks that no saved round is being edited. The save branch of the event
                // handler writes to this index.
                viewModel.selectedIndex.onNext(-1)
            }

            5 -> { viewModel.appendDigit("1") }
            6 -> { viewModel.appendDigit("4") }
            7 -> { viewModel.dismissEvent.onNext(Unit)
            }
            8 -> { viewModel.appendDigit("9") }
            9 -> {// date spinner
                val list: ArrayList<SpinnerModelListData> = arrayListOf()
                // With no master data or no dates, the spinner opens with an empty list.
                val dates = viewModel.masterData.value?.dateList ?: arrayListOf()
                dates.forEach { list.add(SpinnerModelListData(it)) }
                viewModel.showSpinner.onNext(SpinnerModel(R.string.select_draw_date, DropDownType.BET_ONE_DATE, list))
            }
            10 -> { // A5
                viewModel.fieldState.onNext(BetField.A5)
                viewModel.isNumberSetVisible.onNext(true)
                viewModel.resetMultiBet()
            }
            11 -> { // R / B / IB button states
                // The tapped button is passed true and the other two false. The event handler's
                // box branch passes true for the box state instead.
                viewModel.rvState.onNext(BetOneViewModel.resolveButtonState(viewModel.rvState.value, true))
                viewModel.boxState.onNext(BetOneViewModel.resolveButtonState(viewModel.boxState.value, false))
                viewModel.iboxState.onNext(BetOneViewModel.resolveButtonState(viewModel.iboxState.value, false))
            }
            12->{ // big
                viewModel.fieldState.onNext(BetField.BIG)
                viewModel.isNumberSetVisible.onNext(true)
                viewModel.resetMultiBet()
            }
            13->{ // A2
                viewModel.fieldState.onNext(BetField.A2)
                viewModel.isNumberSetVisible.onNext(true)
                viewModel.resetMultiBet()
            }
            14->{ // A4
                viewModel.fieldState.onNext(BetField.A4)
                viewModel.isNumberSetVisible.onNext(true)
                viewModel.resetMultiBet()
            }
            15->{ // open the round's bet type details
                val index = data as Int
                // Nothing is opened when the round has no bet type or no `a` value. An index past
                // the list end throws.
                val aData = viewModel.roundList.value?.get(index)?.betType?.a ?: return
                viewModel.navigateToNumber.onNext(aData)
            }
            16-> { // show how-to-bet once, then refresh
                // The flag defaults to false. It is written right after the event fires, so the
                // guide shows only until the flag is stored. Both fetches run on every call either
                // way.
                val shown = viewModel.sessionManager.preferences.get(false, "SHOWN_HOW_TO_BET") as Boolean
                if (!shown) {
                    viewModel.showHowToBetEvent.onNext(true)
                    viewModel.sessionManager.preferences.put(true, "SHOWN_HOW_TO_BET")
                }
                viewModel.fetchRounds(false)
                viewModel.fetchBetSummary()
            }
            else -> viewModel.fetchRounds(false)
        }
    }
}
