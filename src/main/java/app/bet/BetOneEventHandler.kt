/*
 * Handles the bet-one screen's remaining keys, spinner results and screen actions, again choosing
 * a branch of `accept` by the `kind` given at construction. Spinner picks flow in as an
 * `ActionEvent` whose intent carries a `SpinnerOutputModel`. A date pick stores its position and
 * draw date and then reloads providers. A bank pick stores the provider and then refreshes pools
 * and number types, in that order. Round edits depend on `selectedIndex`, which `selectRound` and
 * the reset paths set. Removals and saves change the shared round list in place, re-publish it,
 * and then update the next-button state and the totals.
 */
package app.bet

import android.os.Build
import android.os.Parcelable
import app.types.BetField
import types.DropDownType
import com.evneren.kinglotto4d.base.PoolProviderModel
import com.evneren.kinglotto4d.base.SpinnerOutputModel
import com.evneren.kinglotto4d.base.SpinnerProviderModel
import com.evneren.kinglotto4d.base.SpinnerProviderModelListData
import com.evneren.kinglotto4d.manager.ActionEvent
import com.evneren.kinglotto4d.manager.ActionType
import io.reactivex.rxjava3.functions.Consumer

/** Event and action handlers of the bet-one screen; [kind] selects which one. */
class BetOneEventHandler(
    private val viewModel: BetOneViewModel,
    private val kind: Int,
) : Consumer<Any> {

    override fun accept(data: Any?) {

        when(kind) {

            0 -> {
                // The reset event fires only when at least one round exists. A null or empty list
                // does nothing.
                viewModel.roundList.value?.let { list ->
                    if (list.isNotEmpty()) {
                        viewModel.resetEvent.onNext(Unit)
                    }
                }
            }
            1 -> {
                viewModel.fieldState.onNext(BetField.NONE)
                viewModel.isNumberSetVisible.onNext(false)
            }
            2 -> { //clear
                val currentState = viewModel.fieldState
                val currentIsNumberSetVisible = viewModel.isNumberSetVisible

                // Each known field is re-published unchanged, so the number set stays as it is.
                // Only NONE, or any other value including null, also hides the number set.
                when (currentState.value) {
                    BetField.BIG -> {
                        currentState.onNext(BetField.BIG)
                    }
                    BetField.SMALL -> {
                        currentState.onNext(BetField.SMALL)
                    }
                    BetField.A1 -> {
                        currentState.onNext(BetField.A1)
                    }
                    BetField.A2 -> {
                        currentState.onNext(BetField.A2)
                    }
                    BetField.A3 -> {
                        currentState.onNext(BetField.A3)
                    }
                    BetField.A4 -> {
                        currentState.onNext(BetField.A4)
                    }
                    BetField.A5 -> {
                        currentState.onNext(BetField.A5)
                    }
                    BetField.NONE -> {
                        currentState.onNext(BetField.NONE)
                        currentIsNumberSetVisible.onNext(false)
                    }
                    else -> {
                        viewModel.fieldState.onNext(BetField.NONE)
                        viewModel.isNumberSetVisible.onNext(false)
                    }
                }
            }
            3 -> {//clear normal
                // A fresh empty list replaces the rounds, and the next-button state is then
                // recomputed from it.
                viewModel.roundList.onNext(arrayListOf())
                viewModel.updateNextEnabled()
            }
            4 -> { // save Round (Next after editing)
                val selIdx = viewModel.selectedIndex
                val listData = viewModel.roundList
                if (viewModel.validateBet()) {
                    val list = listData.value
                    if (list != null) {
                        // A null index returns from `accept`, skipping the totals update and the
                        // form reset. The index must also fall inside the list, or the assignment
                        // throws. After a reset it holds -1, so this branch needs a round chosen
                        // through `selectRound` first.
                        val idx = selIdx.value ?: return
                        list[idx] = viewModel.buildRoundData()
                        listData.onNext(list)
                        viewModel.updateNextEnabled()
                    }
                    viewModel.updateTotals()
                    viewModel.resetBetForm()
                    selIdx.onNext(-1)
                }
            }
            5 -> { viewModel.appendDigit("2") }
            6 -> { viewModel.appendDigit("5") }
            7 -> { viewModel.appendDigit("7") }
            8 -> { // bank spinner
                val spinner = ArrayList<SpinnerProviderModelListData>()
                // Providers whose filtered pool list is empty are left out of the spinner.
                val list = viewModel.providerList.value ?: arrayListOf()
                list.forEach {
                    val poolList = viewModel.filterPoolsByProvider(it)
                    if (poolList.isNotEmpty()) {
                        // Each pool becomes a row model. A null `drawDate` stays null rather than
                        // turning into 0.
                        val item = SpinnerProviderModelListData(ArrayList(poolList.map { PoolProviderModel(it.imgUrl, it.drawDate?.toLong(), it.category) }))
                        spinner.add(item)
                    }
                }
                viewModel.showProviderSpinner.onNext(SpinnerProviderModel(DropDownType.BANK, spinner))
            }
            9 -> { // Number
                // The number field opens only after a number-set length is known.
                if (viewModel.numberSetLength.value != null) {
                    viewModel.fieldState.onNext(BetField.NUMBER_SET)
                    viewModel.isNumberSetVisible.onNext(true)
                }
            }
            10 -> { // A6
                viewModel.fieldState.onNext(BetField.A6)
                viewModel.isNumberSetVisible.onNext(true)
                viewModel.resetMultiBet()
            }
            11 -> { // R / B / IB button states
                // Here the box state gets true and the other two get false, mirroring the click
                // handler's R branch.
                viewModel.rvState.onNext(BetOneViewModel.resolveButtonState(viewModel.rvState.value, false))
                viewModel.boxState.onNext(BetOneViewModel.resolveButtonState(viewModel.boxState.value, true))
                viewModel.iboxState.onNext(BetOneViewModel.resolveButtonState(viewModel.iboxState.value, false))
            }
            12 -> { // SMALL
                viewModel.fieldState.onNext(BetField.SMALL)
                viewModel.isNumberSetVisible.onNext(true)
                viewModel.resetMultiBet()
            }
            13 -> { //onAction(ActionEvent)
                val list = viewModel.roundList
                // `data` must be an `ActionEvent`; any other type throws.
                val event = data as ActionEvent

                when (event.type) {
                    ActionType.FETCH_BALANCE -> viewModel.fetchBetSummary()
                    ActionType.SPINNER_SELECTION -> {
                        // From Android 13 the typed getParcelableExtra is used; older
                        // versions use the deprecated untyped getParcelableExtra under key
                        // "OBJECT".
                        val output = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            event.intent?.getParcelableExtra("OBJECT", Parcelable::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            event.intent?.getParcelableExtra<Parcelable>("OBJECT")
                        }
                        // Results of any other type, including a missing extra, are ignored.
                        if (output is SpinnerOutputModel) {
                            when (output.dropDownType) {
                                DropDownType.BET_ONE_DATE -> {
                                    // The stored position becomes the bet's `betDate` in the click
                                    // handler. Position 2 gives "D2". The date lookup throws if
                                    // the position is past the list end.
                                    viewModel.lastPoolIndex.onNext(output.positionSelected)
                                    viewModel.masterData.value?.dateList?.get(output.positionSelected)
                                        ?.let { viewModel.drawDate.onNext(it) }
                                    viewModel.loadProviders()
                                }
                                DropDownType.BANK -> {
                                    // The provider is stored before the pools and number types
                                    // reload, so those loads see the new choice.
                                    viewModel.providerList.value?.get(output.positionSelected)
                                        ?.let { viewModel.selectedProvider.onNext(it) }
                                    viewModel.refreshPools()
                                    viewModel.loadNumberTypes()
                                }
                                else -> {
                                }
                            }    // when (output.dropDownType)
                        }
                    }
                    // A place-bet action publishes `loadMoreEvent`.
                    ActionType.BET_ONE_PLACE_BET -> viewModel.loadMoreEvent.onNext(Unit)
                    ActionType.BET_ONE_REMOVE_NUMBER -> {
                        event.intent?.let {
                            // A missing "INT" extra falls back to 0, which removes the first
                            // round. Totals are recomputed whenever an intent is present, even if
                            // the list is null.
                            val index = it.getIntExtra("INT", 0)
                            list.value?.let { rounds ->
                                rounds.removeAt(index)
                                list.onNext(rounds)
                                viewModel.updateNextEnabled()
                            }
                            viewModel.updateTotals()
                        }
                    }
                    ActionType.BET_ONE_EDIT_NUMBER -> {
                        event.intent?.let {
                            // As in removal, a missing "INT" extra selects the first round.
                            val index = it.getIntExtra("INT", 0)
                            viewModel.selectRound(index)
                        }
                    }
                    else -> {
                    }
                }   // when (event.type)
            }
            14 -> {
                // A null payload does nothing. Otherwise it must be an Int pool position.
                data?.let {
                    val data = data as Int
                    // The pool's selection is flipped in place; betCount carries the tapped
                    // position so the lists redraw that row.
                    viewModel.selectedPools.value?.get(data)?.let { it.isSelected = !it.isSelected }
                    // Totals are recomputed after the flip, so they reflect the new selection.
                    viewModel.betCount.onNext(data)
                    viewModel.updateTotals()
                }
            }
            15 ->{//editRound(pos)
                data?.let {
                    val index = data as Int
                    // `data` must be an Int. The null check skips the call when no position is
                    // given.
                    viewModel.selectRound(index)
                }
            }
            else -> {// hide how-to-bet
                // Any kind not listed above hides the how-to-bet guide by publishing false.
                viewModel.showHowToBetEvent.onNext(false)
            }
        }
    }
}
