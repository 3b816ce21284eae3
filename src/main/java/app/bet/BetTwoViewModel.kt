/*
 * Holds the state of a bet entry screen with numbered rows of input and sends those rows to the
 * bet API. The view selects a row by its index, and addNumber and setBetValue write into the list
 * held by betList. validateBetRows moves the selection forward and may append rows. updateButtons
 * decides, from the selected row's first characters, which buttons and error signals to show.
 * submitBet joins the non-empty rows into one newline-separated order string for either an order
 * check or a placement, and it needs at least three rows. The selection always changes through
 * setSelectedIndex, which publishes selectedModel each time.
 */
package app.bet

import android.app.Application
import app.screens.AppHelpers
import app.screens.BaseViewModel
import app.screens.LoadingState
import app.bet.handlers.BetDepositHandler
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.module.bet.model.BetTwoModel
import com.evneren.kinglotto4d.module.bet.model.BetTwoSelectedIndexModel
import com.evneren.kinglotto4d.server.body.CheckOrderParam
import com.evneren.kinglotto4d.server.body.PlaceBetTwoParam
import com.evneren.kinglotto4d.server.response.BetTwoData
import com.evneren.kinglotto4d.server.response.LotteryPool
import app.api.BetApi
import app.subjects.EventSubject
import app.subjects.MutableState
import app.repository.BetRepository
import app.repository.WalletRepository
import app.network.ServiceFactory
import app.ui.LiveDataFactory
import app.support.AppsFlyerManager
import app.support.EventSubscribeManager
import app.support.SessionManager

class BetTwoViewModel(
    application: Application,
    private val betRepository: BetRepository,
    private val walletRepository: WalletRepository,
    val sessionManager: SessionManager,
    val appsFlyerManager: AppsFlyerManager,
    val eventSubscribeManager: EventSubscribeManager
) : BaseViewModel(application) {

    val numberInput: MutableState<String?> = LiveDataFactory.create()
    val numberInputError: MutableState<String?> = LiveDataFactory.create()
    /**
     * The value -1 means no row is selected, and updateButtons then hides both buttons.
     */
    val selectedIndex: MutableState<Int?> = LiveDataFactory.createDefault(-1)
    val selectedModel: MutableState<BetTwoSelectedIndexModel?> = LiveDataFactory.create()
    val addedModel: MutableState<BetTwoModel?> = LiveDataFactory.create()
    /**
     * The list inside is mutated in place by setBetValue and validateBetRows, so readers see
     * changes even when betList.onNext is not called.
     */
    val betList: MutableState<ArrayList<BetTwoModel>?> = LiveDataFactory.createDefault(arrayListOf())
    val betNumberInput: MutableState<String?> = LiveDataFactory.create()
    val betSummary: MutableState<String?> = LiveDataFactory.create()
    /**
     * Set only when validateBetRows appends a row, and it then holds the new last index.
     */
    val maxIndex: MutableState<Int?> = LiveDataFactory.create()
    val isLoading: MutableState<Boolean> = LiveDataFactory.createDefault(false)
    val isMultiple: MutableState<Boolean?> = LiveDataFactory.createDefault(false)
    val showInvalidNumber: MutableState<Unit?> = LiveDataFactory.create()
    val showInvalidNumberTwo: MutableState<Unit?> = LiveDataFactory.create()
    val showSelectionError: MutableState<Unit?> = LiveDataFactory.create()
    val lotteryPools: MutableState<ArrayList<LotteryPool>?> = LiveDataFactory.create()
    val showAddButton: EventSubject<Boolean> = LiveDataFactory.createEvent()
    val showRemoveButton: EventSubject<Boolean> = LiveDataFactory.createEvent()
    val showInvalidBet: EventSubject<Unit> = LiveDataFactory.createEvent()
    val betData: EventSubject<BetTwoData> = LiveDataFactory.createEvent()
    val showConfirm: EventSubject<Unit> = LiveDataFactory.createEvent()
    val resetEvent: EventSubject<Unit> = LiveDataFactory.createEvent()
    val overLimitIndex: EventSubject<Int> = LiveDataFactory.createEvent()

    /** The pool codes the provider keyboard offers on "#" rows (GET retrieve-lottery-pool-list). */
    fun fetchLotteryPools() {
        subscribeWithResult(betRepository.api.getLotteryPoolList(), {
            // Null pool entries are dropped. A missing list publishes an empty ArrayList rather
            // than null, and an invalid response publishes nothing.
            if (isResponseValid(it)) lotteryPools.onNext(ArrayList(it.data?.lotteryPoolList?.filterNotNull() ?: listOf()))
        }, { handleError(it, true) })
    }


    fun validateBetRows() {
        // Does nothing when no selection value is present. A selection of -1 takes the else branch
        // and moves to row 0.
        val selection = selectedIndex.getValue() ?: return

        // Up to row 48 the selection just advances by one. Past it, the neighbouring rows decide
        // whether to advance, jump to the end or append a new row.
        if (selection > 48) {
            val lastIndex = selection
            val currentRow = betList.getValue()?.get(selection)?.input
            val previousRow = betList.getValue()?.get(selection - 1)?.input

            var nextRowIndex = lastIndex + 1
            // The next-row index is clamped to the last index. For example, with 50 rows and
            // selection 49, next becomes 49, the same as the current row.
            if (nextRowIndex >= (betList.getValue()?.size?.minus(1) ?: 0)) {
                nextRowIndex = betList.getValue()?.size?.minus(1) ?: 0
            }
            val nextRow = betList.getValue()?.get(nextRowIndex)?.input
            val lastRow = betList.getValue()?.get(betList.getValue()?.size?.minus(1) ?: 0)?.input

            when {
                currentRow?.isEmpty() == true || previousRow?.isEmpty() == true || nextRow?.isEmpty() == true ->
                    setSelectedIndex(selection + 1)
                // When the selection is not on the last row and the last row has input, the
                // selection jumps straight to the last row.
                lastIndex != (betList.getValue()?.size?.minus(1) ?: 0) && lastRow?.isEmpty() != true ->
                    setSelectedIndex(betList.getValue()?.size?.minus(1) ?: 0)
                else -> {
                    val rows = betList.getValue()
                    // The appended row gets the old size as its index. The model emitted on
                    // addedModel is built after the append, so it gets the new size: with 50 rows,
                    // the row gets 50 and addedModel gets 51.
                    rows?.add(
                        BetTwoModel(
                            index = betList.getValue()?.size,
                            input = ""
                        )
                    )
                    if (rows != null) {
                        val model = BetTwoModel(
                            index = betList.getValue()?.size,
                            input = ""
                        )
                        addedModel.onNext(model)
                        betList.onNext(rows)
                        maxIndex.onNext(betList.getValue()?.size?.minus(1) ?: 0)
                        // Selecting the new last row still goes through setSelectedIndex's check
                        // that the row before it is filled.
                        setSelectedIndex(betList.getValue()?.size?.minus(1) ?: 0)
                    }
                }
            }
        } else {
            setSelectedIndex(selection + 1)
        }
        updateButtons(true)
    }

    fun fetchBalance(animate: Boolean) {
        // With animate false a loading state is shown first. The success and failure paths go to
        // the two handler objects, and the animate flag is passed on to the success handler.
        if (!animate) {
            viewState.onNext(LoadingState.DISPLAY_LOADING)
        }

        subscribeWithResult(
            walletRepository.api.getWalletBalance(0), BetResponseHandler(
                this,
                animate,
                2
            ), CheckOrderAmountHandler(
                owner = this,
                0
            )
        )
    }

    fun addNumber(model: String) {
        val selection = selectedIndex.getValue() ?: return
        // An empty input on row 0 or row 1 writes a fixed marker ("D" or "#") instead of clearing
        // the row. An empty input on any other row stores the empty string and flags it as an
        // addition.
        if (selection == 0 && model.isEmpty()) {
            setBetValue("D", selection, true)
        } else if (selection == 1 && model.isEmpty()) {
            setBetValue("#", selection, true)
        } else {
            setBetValue(model, selection, model.isEmpty())
        }
        updateButtons(true)
    }

    fun submitBet(showConfirmation: Boolean) {
        // Only rows with non-empty input are kept. Because of this, count ends up equal to
        // validBets.size, and the index check in the fold never sees a skipped row.
        val validBets = buildList {
            for (item in betList.getValue().orEmpty()) {
                item.input?.takeIf { it.isNotEmpty() }?.let { add(item) }
            }
        }

        var count = 0
        // For example, rows "D", "#", "1234" and "" give the summary "D\n#\n1234" with count 3,
        // which has no trailing newline.
        val summary = validBets.foldIndexed("") { index, acc, item ->
            val input = item.input
            if (input.isNullOrEmpty()) {
                acc
            } else {
                count++
                if (index == validBets.size - 1) {
                    acc + input
                } else {
                    "$acc$input\n"
                }
            }
        }

        betSummary.onNext(summary)

        // Three or more rows are required. Fewer rows only publish the summary and set the error
        // message, and no request is sent.
        if (count > 2) {
            if (showConfirmation) {
                viewState.onNext(LoadingState.DISPLAY_LOADING)
                // Both request paths clear the selection and hide the buttons before calling the
                // API, so editing is locked while the request runs.
                setSelectedIndex(-1)
                updateButtons(false)

                val params = CheckOrderParam(null)
                // The order string is read back from betSummary, which was published just above,
                // so it equals summary.
                params.order = betSummary.getValue()
                subscribeWithResult(
                    ServiceFactory.create(BetApi::class.java, 60L).checkOrder(params),
                    CheckOrderAmountHandler(this, 2),
                    CheckOrderAmountHandler(this, 1)
                )
            } else {
                viewState.onNext(LoadingState.DISPLAY_LOADING)
                setSelectedIndex(-1)
                updateButtons(false)

                val params = PlaceBetTwoParam(null, null, null)
                params.customRoundData = betSummary.getValue()
                params.setBetTypeToTwo()
                // The isMultiple flag is passed straight to the request as isABSThreePM.
                params.isABSThreePM = isMultiple.getValue()

                subscribeWithResult(
                    ServiceFactory.create(BetApi::class.java, 180L).placeBetTwo(params),
                    BetDepositHandler(2, this, params),
                    CheckOrderAmountHandler(this, 1)
                )
            }
            return
        }

        errorMessageId.onNext(R.string.bet_error_2_digits_must_contain)
    }

    /**
     * Input UI controls
     * */
    fun updateButtons(addVisible: Boolean) {
        val position = selectedIndex.getValue() ?: return

        if (position > -1) {
            // The selected index must be inside betList, and a null input makes the method return
            // without touching the buttons.
            val input = betList.getValue()?.get(position)?.input ?: return
            val checkSingle = input.isNotEmpty() && input.substring(0, 1) == "#"
            if (checkSingle) {
                // In multiple mode, a row starting with "#" only raises showInvalidNumber and
                // leaves both buttons unchanged.
                if (isMultiple.getValue() == true) {
                    showInvalidNumber.onNext(Unit)
                    return
                }

                val checkString5 = input.length > 1
                if (checkString5) {
                    // The character after "#" picks the signal: G, N, L or Y raise
                    // showInvalidNumber, and any other character raises showInvalidNumberTwo. A
                    // lone "#" raises showSelectionError.
                    val checkString = input.substring(1, 2) == "G"
                    val checkString2 = input.substring(1, 2) == "N"
                    val checkString3 = input.substring(1, 2) == "L"
                    val checkString4 = input.substring(1, 2) == "Y"
                    when {
                        checkString -> showInvalidNumber.onNext(Unit)
                        checkString2 -> showInvalidNumber.onNext(Unit)
                        checkString3 -> showInvalidNumber.onNext(Unit)
                        checkString4 -> showInvalidNumber.onNext(Unit)
                        else -> showInvalidNumberTwo.onNext(Unit)
                    }

                } else {
                    showSelectionError.onNext(Unit)
                }
                showRemoveButton.onNext(addVisible)
                showAddButton.onNext(false)
                return
            }

            // Rows that do not start with "#", including empty ones, raise showSelectionError, may
            // show the add button and always hide the remove button.
            showSelectionError.onNext(Unit)
            showAddButton.onNext(addVisible)
            showRemoveButton.onNext(false)
            return
        }

        showAddButton.onNext(false)
        showRemoveButton.onNext(false)
        return
    }

    fun setBetValue(value: String?, index: Int, isPlus: Boolean) {
        // When isPlus is true the same row is also emitted on addedModel. The list itself is
        // replaced in place without calling betList.onNext.
        if (isPlus) {
            val model = BetTwoModel(
                index = index,
                input = value
            )
            addedModel.onNext(model)
        }

        betList.getValue()?.set(
            index,
            BetTwoModel(
                index = index,
                input = value
            )
        )
    }

    fun setSelectedIndex(index: Int) {
        // Indices -1 and 0 are accepted without checks. Any other index is allowed only if the row
        // before it has input.
        if (index == -1 || index == 0) {
            selectedIndex.onNext(index)
        } else {
            // If the row before the target is empty, the selection falls back to the first empty
            // row. For example, with rows "D", "" and "1" and target 2, row 1 is empty, so row 1
            // is selected.
            val firstEmptyIndex = betList.getValue()!!.indexOfFirst { it.input?.isEmpty() == true }
            val item = betList.getValue()?.get(index - 1)
            if (item?.input?.isEmpty() == true) {
                errorMessageId.onNext(R.string.please_input_the_bet_number)
                selectedIndex.onNext(firstEmptyIndex)
            } else {
                selectedIndex.onNext(index)
            }
        }

        // This is built after selectedIndex is updated, so it carries the index that was actually
        // selected, not the one requested.
        val selectedModel = BetTwoSelectedIndexModel(
            totalInput = betList.getValue()?.size,
            currentSelectedIndex = selectedIndex.getValue()
        )

        this.selectedModel.onNext(selectedModel)
    }


}
