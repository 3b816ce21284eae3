/*
 * Turns a single UI or data emission into one action on BetOneViewModel. The constructor's type
 * number picks the action, and param carries a payload only for some types. Each instance is fixed
 * to one type, so a separate consumer is built for each subscribed button or stream. The actions
 * either append rebet rounds with computed subtotals, edit the number-set or amount fields, toggle
 * bet options, or push one-shot events such as clear, reset, message and close onto the view
 * model's subjects. Every unmatched type, including negative numbers and anything above 16, falls
 * through to the close event.
 */
package app.bet

import app.types.BetField
import com.evneren.kinglotto4d.common.model.Num
import com.evneren.kinglotto4d.module.bet.model.NumberSetModel
import com.evneren.kinglotto4d.server.response.ReBetCover
import com.evneren.kinglotto4d.server.response.RoundData
import kotlin.random.Random
import io.reactivex.rxjava3.functions.Consumer

class BetActionConsumer(val viewModel: BetOneViewModel, val type: Int) : Consumer<Any> {
    override fun accept(param: Any) {
        when (type) {
            0 -> {
                // The cast throws ClassCastException if a type 0 consumer receives anything other
                // than a ReBetCover.
                val cover = param as ReBetCover
                val list = viewModel.roundList.value
                // With no current round list, nothing is appended and no event is emitted. A null
                // roundData array adds nothing but still re-emits the list.
                if (list != null) {
                    for (b in cover.roundData ?: arrayListOf()) {
                        val num = b?.number
                        val rv = b?.rv
                        val box = b?.box
                        val ibox = b?.ibox
                        val betType = b?.betType
                        var subTotal = 0.0
                        // A null entry is still appended below, with all fields null and a
                        // subtotal of 0.0.
                        if (b != null) {
                            subTotal = listOf(
                                b.betType?.big,
                                b.betType?.small,
                                b.betType?.a?.a1,
                                b.betType?.a?.a2,
                                b.betType?.a?.a3,
                                b.betType?.a?.a4,
                                b.betType?.a?.a5,
                                b.betType?.a?.a6,
                                b.betType?.a?.abc,
                            ).filterNotNull().filter { s -> s.length > 0 }.sumOf { s -> s.toDouble() }
                            if (b.rv == true) subTotal *= 2.0
                            if (b.box == true) {
                                subTotal *= BetOneViewModel.countPermutations(b.number ?: "").toDouble()
                            }
                        }
                        // The list held by roundList is changed in place. The following onNext
                        // re-emits that same instance so subscribers see the added rounds, and
                        // updateNextEnabled then runs on the new contents.
                        list.add(RoundData(num, rv, box, ibox, betType, Num(subTotal)))
                    }
                    viewModel.roundList.onNext(list)
                    viewModel.updateNextEnabled()
                }
            }

            1 -> viewModel.clearEvent.onNext(Unit)

            2 -> viewModel.appendDigit("0")

            3 -> {
                val selected = viewModel.selectedNumber
                val length = viewModel.numberSetLength
                // The random fill applies only while the number-set field is focused; otherwise
                // this type does nothing.
                if (viewModel.fieldState.value == BetField.NUMBER_SET) {
                    // nextInt(999999) yields 0 to 999998, which is then padded to six characters.
                    val num = Random.nextInt(999999)
                    // left-pad the random number to six digits
                    val s = when (num) {
                        in 0..9 -> "00000$num"
                        in 10..99 -> "0000$num"
                        in 100..999 -> "000$num"
                        in 1000..9999 -> "00$num"
                        in 10000..99999 -> "0$num"
                        else -> num.toString()
                    }
                    // The prefix of the padded string that matches the chosen length is published.
                    // For example, 42 becomes "000042", and a length of 4 gives "0000". Any other
                    // length keeps all six digits.
                    selected.onNext(
                        when (length.value) {
                            6 -> s.substring(0, 6)
                            5 -> s.substring(0, 5)
                            4 -> s.substring(0, 4)
                            3 -> s.substring(0, 3)
                            2 -> s.substring(0, 2)
                            else -> s
                        }
                    )
                    // The model is rebuilt from the just-updated selected value, so the model and
                    // the button state both reflect the new number.
                    viewModel.numberSetModel.onNext(NumberSetModel(selected.value, length.value))
                    viewModel.updateButtons()
                }
            }

            4 -> {
                val field = viewModel.fieldState.value
                if (field != BetField.NONE) {
                    // Delete: NUMBER_SET, A3 and A6 are trimmed by the bet-panel backspace; the rest
                    // by the field backspaces.
                    val actions: Map<BetField, () -> Any?> = mapOf(
                        BetField.NUMBER_SET to BetPanelBackspaceAction(viewModel, 0),
                        BetField.BIG to FieldBackspaceAction(viewModel, 0),
                        BetField.SMALL to FieldBackspaceAltAction(viewModel, 0),
                        BetField.A1 to FieldBackspaceAction(viewModel, 1),
                        BetField.A2 to FieldBackspaceAltAction(viewModel, 1),
                        BetField.A3 to BetPanelBackspaceAction(viewModel, 1),
                        BetField.A4 to FieldBackspaceAction(viewModel, 2),
                        BetField.A5 to FieldBackspaceAltAction(viewModel, 2),
                        BetField.A6 to BetPanelBackspaceAction(viewModel, 2),
                        BetField.ABC to FieldBackspaceAction(viewModel, 3),
                    )
                    actions[field]?.invoke()
                }
            }

            5 -> {
                val list = viewModel.roundList.value
                // A reset is requested only when there is at least one round to clear.
                if (!list.isNullOrEmpty()) viewModel.resetEvent.onNext(Unit)
            }

            6 -> viewModel.appendDigit("3")
            7 -> viewModel.appendDigit("6")
            8 -> viewModel.appendDigit("8")
            9 -> viewModel.fetchBetSummary()
            // Types 10, 12 and 13 share one pattern: focus a field (ABC, A1 or A3), show the
            // number-set panel and clear the multi-bet state.
            10 -> {
                viewModel.fieldState.onNext(BetField.ABC)
                viewModel.isNumberSetVisible.onNext(true)
                viewModel.resetMultiBet()
            }
            11 -> {
                // Each option state is recomputed through resolveButtonState from its current
                // value, with true passed only for ibox.
                viewModel.boxState.onNext(BetOneViewModel.resolveButtonState(viewModel.boxState.value, false))
                viewModel.rvState.onNext(BetOneViewModel.resolveButtonState(viewModel.rvState.value, false))
                viewModel.iboxState.onNext(BetOneViewModel.resolveButtonState(viewModel.iboxState.value, true))
            }
            12 -> {
                viewModel.fieldState.onNext(BetField.A1)
                viewModel.isNumberSetVisible.onNext(true)
                viewModel.resetMultiBet()
            }
            13 -> {
                viewModel.fieldState.onNext(BetField.A3)
                viewModel.isNumberSetVisible.onNext(true)
                viewModel.resetMultiBet()
            }
            14 -> {
                // Param is the selected position. The length comes from numberTypes at that
                // position when present; otherwise the previous length stays. The length and the
                // cleared number are both set before the model is built, so the model carries
                // both.
                val pos = param as Int
                val count = viewModel.pendingCount
                val selected = viewModel.selectedNumber
                val length = viewModel.numberSetLength
                count.onNext(pos)
                viewModel.numberTypes.value?.get(pos)?.let { length.onNext(it) }
                selected.onNext("")
                viewModel.numberSetModel.onNext(NumberSetModel(selected.value, length.value))
                viewModel.updateButtons()
            }
            15 -> {
                val id = param as Int
                viewModel.showMessageId.onNext(id)
            }
            16 -> viewModel.fetchRounds(false)
            else -> viewModel.closeEvent.onNext(Unit)
        }
    }
}
