/*
 * Holds the bet-one form as observable states and updates the derived ones by hand: after a digit,
 * a selection or a load, updateButtons, updateTotals or updateNextEnabled must run so the buttons
 * and totals follow. fieldState routes the keypad, so NUMBER_SET builds the bet number up to
 * numberSetLength and an amount field fills its own input. fetchRounds loads the master data.
 * loadProviders keeps a provider that has pools and rebuilds its pools through refreshPools, and
 * loadNumberTypes derives the allowed number lengths from those pools. validateBet guards
 * buildRoundData, and selectRound writes a saved round back into the form.
 */
package app.bet

import android.app.Application
import android.os.CountDownTimer
import app.bet.model.ButtonState
import app.callback.ResultHandler
import app.repository.BetRepository
import app.repository.WalletRepository
import app.screens.BaseViewModel
import app.screens.LoadingState
import app.support.EventSubscribeManager
import app.support.SessionManager
import app.subjects.MutableState
import app.types.BetField
import app.ui.LiveDataFactory
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.base.SpinnerModel
import com.evneren.kinglotto4d.base.SpinnerProviderModel
import com.evneren.kinglotto4d.common.model.Num
import com.evneren.kinglotto4d.module.bet.model.BetOneModel
import com.evneren.kinglotto4d.module.bet.model.NumberSetModel
import com.evneren.kinglotto4d.server.body.CustomPlaceBetParam
import com.evneren.kinglotto4d.server.response.AData
import com.evneren.kinglotto4d.server.response.BetOneMasterDataCover
import com.evneren.kinglotto4d.server.response.BetType
import com.evneren.kinglotto4d.server.response.Pool
import com.evneren.kinglotto4d.server.response.Provider
import com.evneren.kinglotto4d.server.response.RoundData

/**
 * The bet-one (4D) screen: pools, draw date, number set and the amounts of each round. The
 * handler classes (BetOneClickHandler, BetOneEventHandler, BetActionConsumer...) drive it.
 */
class BetOneViewModel(
    application: Application,
    val betRepo: BetRepository,
    val walletRepo: WalletRepository,
    val sessionManager: SessionManager,
    val eventSubscribeManager: EventSubscribeManager,
) : BaseViewModel(application) {

    /**
     * The rounds added so far. updateTotals and updateNextEnabled read it.
     */
    val roundList = LiveDataFactory.createDefault(arrayListOf<RoundData>())
    /**
     * The current provider's pools with their isSelected flag. Only ticked pools count in
     * updateTotals.
     */
    val selectedPools = LiveDataFactory.createDefault(arrayListOf<Pool?>())
    val providerList = LiveDataFactory.createDefault(arrayListOf<Provider?>())
    val selectedProvider = LiveDataFactory.create<Provider>()
    val masterData = LiveDataFactory.create<BetOneMasterDataCover>()
    val drawDate = LiveDataFactory.create<String>()
    val lastPoolIndex = LiveDataFactory.createDefault(0)
    /**
     * loadNumberTypes uses this as a position in numberTypes, not as a count, and resets it to 0
     * when it is out of range.
     */
    val pendingCount = LiveDataFactory.createDefault(0)
    val betCount = LiveDataFactory.create<Int>()
    /**
     * Stays -1 until selectRound picks a round. resetBetForm does not clear it.
     */
    val selectedIndex = LiveDataFactory.createDefault(-1)
    val numberSetLength = LiveDataFactory.create<Int>()
    val numberTypes = LiveDataFactory.createDefault(arrayListOf<Int>())
    val selectedNumber = LiveDataFactory.createDefault("")
    val numberSetModel = LiveDataFactory.create<NumberSetModel>()
    /**
     * The input the keypad writes to. With NONE, keys go nowhere.
     */
    val fieldState = LiveDataFactory.createDefault(BetField.NONE)
    val isNumberSetVisible = LiveDataFactory.createDefault(false)
    val isMultiBet = LiveDataFactory.createDefault(false)
    val nextEnabled = LiveDataFactory.createDefault(false)
    val betOneModel = LiveDataFactory.create<BetOneModel>()
    val rvState = LiveDataFactory.createDefault(ButtonState.DISABLED)
    val boxState = LiveDataFactory.createDefault(ButtonState.DISABLED)
    val iboxState = LiveDataFactory.createDefault(ButtonState.DISABLED)
    val balance = LiveDataFactory.create<Double>()
    val balanceText = LiveDataFactory.create<String>()
    val totalAmount = LiveDataFactory.createDefault(0.0)
    val countDownTimer = LiveDataFactory.create<CountDownTimer>()

    // Amount inputs; a7 is ABC.
    val bigInput = LiveDataFactory.createDefault("")
    val smallInput = LiveDataFactory.createDefault("")
    val a1Input = LiveDataFactory.createDefault("")
    val a2Input = LiveDataFactory.createDefault("")
    val a3Input = LiveDataFactory.createDefault("")
    val a4Input = LiveDataFactory.createDefault("")
    val a5Input = LiveDataFactory.createDefault("")
    val a6Input = LiveDataFactory.createDefault("")
    val a7Input = LiveDataFactory.createDefault("")

    val placeBetEvent = LiveDataFactory.createEvent<CustomPlaceBetParam>()
    val showBetSuccess = LiveDataFactory.createEvent<Unit>()
    val showSpinner = LiveDataFactory.createEvent<SpinnerModel>()
    val showProviderSpinner = LiveDataFactory.createEvent<SpinnerProviderModel>()
    val navigateToNumber = LiveDataFactory.createEvent<AData>()
    val showHowToBetEvent = LiveDataFactory.createEvent<Boolean>()
    val resetEvent = LiveDataFactory.createEvent<Unit>()
    val clearEvent = LiveDataFactory.createEvent<Unit>()
    val closeEvent = LiveDataFactory.createEvent<Unit>()
    val dismissEvent = LiveDataFactory.createEvent<Unit>()
    val showMessageId = LiveDataFactory.createEvent<Int>()

    /**
     * NONE, NUMBER_SET, null and any other field give null, so appendDigit drops the key.
     */
    private fun inputOf(field: BetField?): MutableState<String>? = when (field) {
        BetField.BIG -> bigInput
        BetField.SMALL -> smallInput
        BetField.A1 -> a1Input
        BetField.A2 -> a2Input
        BetField.A3 -> a3Input
        BetField.A4 -> a4Input
        BetField.A5 -> a5Input
        BetField.A6 -> a6Input
        BetField.ABC -> a7Input
        else -> null
    }

    /** A keypad key: the number set takes digits, an amount field takes digits and one ".". */
    fun appendDigit(digit: String) {
        when (val field = fieldState.value) {
            BetField.NUMBER_SET -> appendToBetPanel(digit)
            else -> inputOf(field)?.let { appendToField(it, digit) }
        }
    }

    fun appendToBetPanel(digit: String) {
        val current = selectedNumber.value ?: ""
        // Digits past the set length are dropped. With no length set the limit is 0, so no digit
        // is taken.
        if (current.length < (numberSetLength.value ?: 0)) {
            selectedNumber.onNext(current + digit)
            // The model is rebuilt from the new value so that the number display follows it.
            numberSetModel.onNext(NumberSetModel(selectedNumber.value, numberSetLength.value))
            updateButtons()
        }
    }

    fun appendToField(state: MutableState<String>, digit: String) {
        val current = state.value ?: ""
        // A second decimal point is ignored.
        if (digit == "." && current.contains(".")) return
        // At most two decimals, and no leading zeros before a whole number.
        if (current.substringAfter(".", "").length >= 2) return
        // For example, "0" then "5" gives "5", "" then "." gives "0.", and "12.3" then "4" gives
        // "12.34", after which every key is refused.
        state.onNext(if (current == "0" && digit != ".") digit else if (current.isEmpty() && digit == ".") "0." else current + digit)
    }

    /**
     * The order is fixed as big, small, a1 to a6, then ABC. selectRound zips a round's amounts
     * against this list, so both lists must keep the same order.
     */
    private fun inputs() = listOf(bigInput, smallInput, a1Input, a2Input, a3Input, a4Input, a5Input, a6Input, a7Input)

    private fun amounts() = inputs().map { it.value ?: "" }

    /** The round in the form, with its subtotal as the server prices it. */
    fun buildRoundData(): RoundData {
        val number = selectedNumber.value ?: ""
        val rv = rvState.value == ButtonState.SELECTED
        val box = boxState.value == ButtonState.SELECTED
        // Amounts that do not parse count as 0.
        var subTotal = amounts().filter { it.isNotEmpty() }.sumOf { it.toDoubleOrNull() ?: 0.0 }
        if (rv) subTotal *= 2.0
        // With box, each distinct ordering of the digits is priced. For 1123 with big 1 and small
        // 2 the subtotal is 3, R doubles it to 6 and box multiplies it by 12 to give 72.
        if (box) subTotal *= countPermutations(number).toDouble()
        // Empty inputs are stored as null rather than as empty text.
        val text = { s: MutableState<String> -> s.value?.takeIf { it.isNotEmpty() } }
        val betType = BetType(text(bigInput), text(smallInput),
            AData(text(a1Input), text(a2Input), text(a3Input), text(a4Input), text(a5Input), text(a6Input), text(a7Input)))
        // iBOX is recorded but does not change the subtotal.
        return RoundData(number, rv, box, iboxState.value == ButtonState.SELECTED, betType, Num(subTotal))
    }

    /**
     * A round needs the whole number, at least one amount and every amount within the master
     * data's bet limit.
     */
    fun validateBet(): Boolean {
        val length = numberSetLength.value ?: 0
        // A length of 0 also fails, so a form with no number type loaded can never pass.
        if ((selectedNumber.value ?: "").length != length || length == 0) {
            // The number error goes to errorMessageId, while the amount error below goes to
            // showMessageId.
            errorMessageId.onNext(R.string.please_input_the_bet_number)
            return false
        }
        val values = amounts().filter { it.isNotEmpty() }.map { it.toDoubleOrNull() ?: 0.0 }
        val min = masterData.value?.betLimit?.min?.toDouble() ?: 0.0
        // With min 1, the amounts 0.5 and 2 fail because of 0.5. No amount at all fails, and
        // all-zero amounts fail even when min is 0.
        if (values.isEmpty() || values.all { it <= 0.0 } || values.any { it < min }) {
            showMessageId.onNext(R.string.min_bet_is)
            return false
        }
        return true
    }

    fun updateNextEnabled() {
        nextEnabled.onNext(!roundList.value.isNullOrEmpty())
    }

    /** Sum of the round subtotals times the ticked pools. */
    fun updateTotals() {
        val subTotal = (roundList.value ?: arrayListOf()).sumOf { it.subTotal?.toDouble() ?: 0.0 }
        // For example, subtotals 6 and 4 with two ticked pools give 20. With no ticked pool the
        // total is 0.
        val pools = selectedPools.value?.count { it?.isSelected == true } ?: 0
        totalAmount.onNext(subTotal * pools)
    }

    /** R, BOX and iBOX can be chosen once the number is complete. */
    fun updateButtons() {
        // With no length set, -1 never matches the number's length, so the buttons stay disabled.
        val complete = (selectedNumber.value ?: "").length == (numberSetLength.value ?: -1)
        listOf(rvState, boxState, iboxState).forEach { state ->
            if (!complete) state.onNext(ButtonState.DISABLED)
            else if (state.value == ButtonState.DISABLED) state.onNext(ButtonState.ENABLED)
        }
        // The combined state is sent only after all three buttons are updated.
        betOneModel.onNext(BetOneModel(rvState.value, boxState.value, iboxState.value))
    }

    fun resetBetForm() {
        selectedNumber.onNext("")
        // Only the form is emptied. The rounds, the pools and selectedIndex are kept.
        inputs().forEach { it.onNext("") }
        numberSetModel.onNext(NumberSetModel(selectedNumber.value, numberSetLength.value))
        fieldState.onNext(BetField.NONE)
        isNumberSetVisible.onNext(false)
        isMultiBet.onNext(false)
        listOf(rvState, boxState, iboxState).forEach { it.onNext(ButtonState.DISABLED) }
    }

    /** A tapped amount field starts a new round's amounts once a round was added. */
    fun resetMultiBet() {
        if (isMultiBet.value == true) isMultiBet.onNext(false)
    }

    /** Loads round [index] into the form for editing. */
    fun selectRound(index: Int) {
        // An index outside the list changes nothing.
        val round = roundList.value?.getOrNull(index) ?: return
        selectedIndex.onNext(index)
        selectedNumber.onNext(round.number ?: "")
        val a = round.betType?.a
        // This order must match inputs(), so abc lands in a7Input.
        listOf(round.betType?.big, round.betType?.small, a?.a1, a?.a2, a?.a3, a?.a4, a?.a5, a?.a6, a?.abc)
            .zip(inputs())
            .forEach { (value, input) -> input.onNext(value ?: "") }
        // The length is taken from the stored number, not from numberTypes or pendingCount.
        numberSetLength.onNext((round.number ?: "").length)
        numberSetModel.onNext(NumberSetModel(selectedNumber.value, numberSetLength.value))
        // The buttons come back as selected or enabled, never disabled, because a saved round's
        // number is complete.
        rvState.onNext(if (round.rv == true) ButtonState.SELECTED else ButtonState.ENABLED)
        boxState.onNext(if (round.box == true) ButtonState.SELECTED else ButtonState.ENABLED)
        iboxState.onNext(if (round.ibox == true) ButtonState.SELECTED else ButtonState.ENABLED)
        fieldState.onNext(BetField.NUMBER_SET)
        isNumberSetVisible.onNext(true)
    }

    /** GET get-bet-master-data; date mode keeps the number length and balance. */
    fun fetchRounds(isDateMode: Boolean) {
        viewState.onNext(LoadingState.DISPLAY_LOADING)
        // isDateMode is passed to BetResponseHandler kind 0, and failures go to ResultHandler kind
        // 12.
        subscribeWithResult(betRepo.api.getBetMasterData(), BetResponseHandler(this, isDateMode, 0), ResultHandler(this, 12))
    }

    /** The wallet balance. */
    fun fetchBetSummary() {
        // WalletResponseHandler kind 1 takes the balance and kind 0 the failure.
        subscribeWithResult(walletRepo.api.getWalletBalance(0), WalletResponseHandler(this, 1), WalletResponseHandler(this, 0))
    }

    /** The providers that have pools; the chosen one is kept when still offered. */
    fun loadProviders() {
        // Null entries and providers with no matching pools are left out.
        val list = ArrayList((masterData.value?.providerList ?: arrayListOf()).filter { it != null && filterPoolsByProvider(it).isNotEmpty() })
        providerList.onNext(list)
        val current = selectedProvider.value
        (list.firstOrNull { it?.id == current?.id } ?: list.firstOrNull())?.let { selectedProvider.onNext(it) }
        // Rebuilding the provider list also rebuilds the pools, all unticked.
        refreshPools()
    }

    /** The number lengths offered for the categories of the provider's pools. */
    fun loadNumberTypes() {
        val categories = selectedPools.value?.mapNotNull { it?.category }?.toSet() ?: emptySet()
        // Keeps the numberTypeByCategory entries whose key is a category of the current pools,
        // joins their lengths and removes duplicates.
        val byCategory = masterData.value?.numberTypeByCategory?.filter { it?.key in categories }
                ?.flatMap { it?.numberType ?: arrayListOf() }?.mapNotNull { it?.toInt() }?.distinct()
        // If no category gives a length, the general numberTypeDataList is used.
        val types = ArrayList(if (byCategory.isNullOrEmpty()) masterData.value?.numberTypeDataList?.mapNotNull { it?.toInt() } ?: listOf() else byCategory)
        numberTypes.onNext(types)
        // For example, pendingCount 2 with types [4, 3] falls back to 0, and numberSetLength
        // becomes 4.
        val position = pendingCount.value?.takeIf { it in types.indices } ?: 0
        pendingCount.onNext(position)
        types.getOrNull(position)?.let { numberSetLength.onNext(it) }
        numberSetModel.onNext(NumberSetModel(selectedNumber.value, numberSetLength.value))
    }

    /** The selected provider's pools, none ticked. */
    fun refreshPools() {
        val provider = selectedProvider.value
        // The pools are copied with isSelected set to false, so earlier ticks are not carried
        // over.
        selectedPools.onNext(ArrayList(if (provider == null) listOf() else filterPoolsByProvider(provider).map { it.copy(isSelected = false) }))
        updateTotals()
    }

    /**
     * productId is compared with the provider's id converted to a whole number and then to text.
     */
    fun filterPoolsByProvider(provider: Provider?): List<Pool> =
        (masterData.value?.poolList ?: arrayListOf()).filterNotNull().filter { it.productId == provider?.id?.toInt()?.toString() }

    companion object {
        /** Distinct orderings of the digits: n! / product of (count of each digit)!. */
        fun countPermutations(number: String): Int {
            // Factorials are computed in Long, and 20! is the largest that fits.
            val factorial = { n: Int -> (1..n).fold(1L) { acc, i -> acc * i } }
            val repeats = number.groupingBy { it }.eachCount().values.fold(1L) { acc, c -> acc * factorial(c) }
            // For example, 1234 gives 24, 1123 gives 12, 1122 gives 6 and 1111 gives 1. An empty
            // number gives 1.
            return (factorial(number.length) / repeats).toInt()
        }

        /**
         * R, BOX and iBOX exclude each other: the tapped one toggles, the others are cleared; a
         * disabled button stays disabled.
         */
        fun resolveButtonState(state: ButtonState?, tapped: Boolean): ButtonState = when {
            // A null state counts as disabled.
            state == ButtonState.DISABLED || state == null -> ButtonState.DISABLED
            // Tapping an enabled button selects it. A selected button that is tapped, and any
            // button that was not tapped, becomes ENABLED.
            tapped && state == ButtonState.ENABLED -> ButtonState.SELECTED
            else -> ButtonState.ENABLED
        }
    }
}
