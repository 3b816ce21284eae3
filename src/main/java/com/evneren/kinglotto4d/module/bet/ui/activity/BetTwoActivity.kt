/*
 * Shows a numbered list of input rows that are typed into through two in-app keyboard views
 * instead of the system soft keyboard, and connects that list to BetTwoViewModel. onCreate
 * inflates the layout, builds the rows and then wires both directions. bindViewModel sends user
 * input (row touches, clear taps, the toggle, back presses, button clicks and keyboard events) to
 * the view model through subjects and consumers. bindOutput and bindEvents observe view-model
 * state back onto the binding and this activity. A row's position in contentLayout is its index:
 * row i shows "i+1." and reports i.
 */
package com.evneren.kinglotto4d.module.bet.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.screens.BaseActivity
import com.evneren.kinglotto4d.R
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.KeyboardPanelBinding
import app.ui.onClick
import android.view.inputmethod.EditorInfo
import app.bet.BetEventConsumer
import app.bet.BetIndexConsumer
import app.bet.BetListConsumer
import app.bet.handlers.BetTwoActionConsumer
import app.bet.handlers.BetTwoBindingConsumer
import app.bet.handlers.BetTwoHowToConsumer
import app.bet.handlers.BetTwoToggleConsumer
import app.bet.handlers.BetTwoUiConsumer
import app.callback.IndexedObserver
import app.callback2.DispatchCallback
import app.ui.throttleClicks
import com.evneren.kinglotto4d.manager.ActionType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.bet.BetTwoViewModel
import app.ui.LiveDataFactory
import app.ui.addTo
import app.ui.binding.ImageTextRowBinding

class BetTwoActivity : BaseActivity() {

    override fun getToolbarTitle(): String =
        ""
    override val hasBackNavigation:
            Boolean
        get() = false

    /**
     * Assigned in onCreate before rows are built or anything is bound. addNumberRow, setRowColor,
     * refreshRow, onBackPressed and the bind methods all read it, and a read before assignment
     * throws.
     */
    lateinit var binding: KeyboardPanelBinding
    val viewModel: BetTwoViewModel by viewModel()


    /**
     * Index of the row the user last touched. It is fed by the touch listener in addNumberRow.
     */
    val selectedIndexSubject = LiveDataFactory.create<Int>()
    val backSubject = LiveDataFactory.create<Unit>()
    val addNumberSubject = LiveDataFactory.create<String>()
    /**
     * Index of the row whose clear icon was tapped.
     */
    val indexSubject = LiveDataFactory.create<Int>()
    val valueSubject = LiveDataFactory.create<String>()
    /**
     * Starts false. A card click flips it, and a missing value counts as false because the check
     * is value != true.
     */
    val isToggled = LiveDataFactory.createWith(false)

    val resetSubject = LiveDataFactory.createEvent<Unit>()

    init {
        // A further event subject is created here but not kept
        LiveDataFactory.createEvent<Unit>()
    }

    /**
     * One instance is shared by every row's input view.
     */
    val selectionCallback = SelectionCallback()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A "STRING" extra is pushed into addNumberSubject here, before bindViewModel subscribes
        // the view model to that subject.
        intent?.let { extra ->
            extra.getStringExtra("STRING")?.let { addNumberSubject.onNext(it) }
        }

        val binding = KeyboardPanelBinding.inflate(layoutInflater)
        binding.toolbarLayout.label2.text = getString(R.string.bet_type)
        // Clearing the container makes child positions start at 0, so they match the row indexes
        // that addNumberRow is given.
        binding.contentLayout.removeAllViews()
        // Because of subscribeOn(io) and observeOn(main), this run is delivered later on the main
        // thread, after the direct call below. Errors are only printed.
        Observable.just(Unit).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(BetTwoActionConsumer(this, 1), {
                it.printStackTrace()
            }).addTo(disposeBag)
        binding.absCardView.onClick(disposeBag) {
            isToggled.onNext(isToggled.value != true)
        }
        // This must happen before the direct consumer call and before initView and the bind
        // methods, since they reach the layout through this field.
        this.binding = binding
        // The 50 rows exist before the view model fills them.
        BetTwoActionConsumer(this, 1).accept(Unit)
        initView(binding)
        bindViewModel(viewModel)

        bindViewModel()
        bindOutput()
        bindEvents()
        // The fetch is started only after all observers are attached, so bindOutput's lotteryPools
        // observer can receive the result.
        viewModel.fetchLotteryPools()
    }

    /**
     * Appends one row at the end of contentLayout. Callers must pass the current child count so
     * the label, the reported index and the child position agree. For example, index 0 shows "1.",
     * and tapping its clear icon emits 0.
     */
    fun addNumberRow(index: Int) {
        val binding = binding
        val view = ImageTextRowBinding.inflate(layoutInflater)
        binding.contentLayout.addView(view.root)

        val no = (index + 1).toString()
        view.numberTextView.text = "${no}."

        view.clearImageView.onClick(disposeBag) {
            indexSubject.onNext(index)
        }

        view.inputTextView.apply {
            // Text stays selectable and focusable, but focusing does not open the system keyboard.
            setRawInputType(InputType.TYPE_CLASS_TEXT)
            setTextIsSelectable(true)
            showSoftInputOnFocus = false
        }

        // Input goes through the in-app keyboard instead of the system one
        view.inputTextView.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Both keyboards type into the focused row.
                val connection = view.inputTextView.onCreateInputConnection(EditorInfo())
                binding.keyboard.setInputConnection(connection)
                binding.providerKeyboard.setInputConnection(connection)
            }
        }

        // Focus is requested first so the focus listener hooks up both keyboards before the row
        // index is reported. Returning false lets the normal touch handling still run.
        view.inputTextView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                view.inputTextView.requestFocus()
                selectedIndexSubject.onNext(index)
            }
            false
        }

        // Long click is turned off here, and selectionCallback empties any selection menu that
        // still appears.
        view.inputTextView.isLongClickable = false
        view.inputTextView.customSelectionActionModeCallback = selectionCallback

    }

    /**
     * Both arguments are forced non-null, so null throws. An index at or beyond the child count
     * gives a null row, and nothing is recoloured. The color is a resource id that is resolved
     * once and applied to both the number label and the row background.
     */
    fun setRowColor(index: Int?, color: Int?) {
        val binding = binding
        val row = binding.contentLayout.getChildAt(index!!)
        val view = row?.findViewById<MaterialTextView>(R.id.numberTextView)
        val mainView = row
        val colorRes = color!!
        view?.setTextColor(ContextCompat.getColor(contextProvider.context, colorRes))
        mainView?.setBackgroundColor(ContextCompat.getColor(contextProvider.context, colorRes))
    }

    /** Makes sure row [index] exists, adding the missing rows before it. */
    fun refreshRow(index: Int) {
        // Example: with 3 rows and index 5, rows 3, 4 and 5 are added, leaving 6 children. If the
        // row already exists, nothing happens.
        while (binding.contentLayout.childCount <= index) addNumberRow(binding.contentLayout.childCount)
    }

    // Keeps the copy/paste menu away from the number inputs
    class SelectionCallback : ActionMode.Callback {
        /**
         * The mode is created, but its menu is cleared each time it is prepared, so no items are
         * ever offered.
         */
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            menu?.clear()
            return true
        }

        override fun onActionItemClicked(mode: ActionMode?, menuItem: MenuItem?): Boolean {
            return false
        }

        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return true
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
            // No specific action required
        }
    }

    /**
     * Back leaves the screen only when both keyboards are hidden. Otherwise it is sent to the same
     * consumer mode that handles the keyboards' collapse events.
     */
    override fun onBackPressed() {
        if (binding.keyboard.visibility == View.GONE && binding.providerKeyboard.visibility == View.GONE) {
            super.onBackPressed()
        } else {
            backSubject.onNext(Unit)
        }
    }

    private fun bindViewModel() {
        val binding = binding
        val events = viewModel.eventSubscribeManager.events
        // Hands this activity's disposeBag to the view model.
        viewModel.content.onNext(disposeBag)
        viewModel.subscribeTo(selectedIndexSubject, BetIndexConsumer(viewModel, 3))
        viewModel.subscribeTo(indexSubject, BetIndexConsumer(viewModel, 0))
        viewModel.subscribeTo(addNumberSubject, BetListConsumer(viewModel, 3))
        viewModel.subscribeTo(isToggled, BetListConsumer(viewModel, 2))
        viewModel.subscribeTo(backSubject, BetListConsumer(viewModel, 1))
        viewModel.subscribeTo(viewModel.resetEvent, BetEventConsumer(viewModel, 0))
        // Button clicks are throttled to one per 500 ms. The order text and the order image share
        // one consumer.
        viewModel.subscribeTo(binding.buyButton.throttleClicks(500L), BetEventConsumer(viewModel, 1))
        viewModel.subscribeTo(binding.checkOrderTextView.throttleClicks(500L), BetEventConsumer(viewModel, 3))
        viewModel.subscribeTo(binding.checkOrderImageView.throttleClicks(500L), BetEventConsumer(viewModel, 3))
        viewModel.subscribeTo(binding.clearButton.throttleClicks(500L), BetListConsumer(viewModel, 4))
        // All events go to this consumer, and the filtered streams below receive the matching ones
        // again.
        viewModel.subscribeTo(events, BetEventConsumer(viewModel, 4))
        // The keyboards post the row's whole text, "next" and "collapse".
        viewModel.subscribeTo(events.filter { it.type == ActionType.BET_TWO_KEYBOARD || it.type == ActionType.PROVIDER_KEYBOARD }
            .map { it.intent?.getStringExtra("STRING").orEmpty() }, BetEventConsumer(viewModel, 5))
        viewModel.subscribeTo(events.filter { it.type == ActionType.BET_TWO_KEYBOARD_NEXT || it.type == ActionType.PROVIDER_KEYBOARD_NEXT }, BetIndexConsumer(viewModel, 1))
        viewModel.subscribeTo(events.filter { it.type == ActionType.BET_TWO_KEYBOARD_COLLAPSE || it.type == ActionType.PROVIDER_KEYBOARD_COLLAPSE }, BetListConsumer(viewModel, 1))
        // Loads the saved rows and the balance, then fills the rows.
        viewModel.subscribeTo(Observable.just(Unit), BetListConsumer(viewModel, 0))
    }

    /**
     * Null text values become "". Null values from addedModel, selectedModel or lotteryPools throw
     * because of !!. The invalid-number and selection-error streams are mapped to Unit, so only
     * the fact that they emitted reaches the consumers.
     */
    private fun bindOutput() {
        val binding = binding
        observe(viewModel.viewState, BetTwoHowToConsumer(this, 0))
        observe(viewModel.numberInput.map { it ?: "" }, BetTwoBindingConsumer(binding, 2))
        observe(viewModel.numberInputError.map { it ?: "" }, BetTwoUiConsumer(binding, 3))
        observe(viewModel.addedModel.map { it!! }, BetTwoBindingConsumer(binding, 3))
        observe(viewModel.selectedModel.map { it!! }, DispatchCallback(11, binding, this))
        observe(viewModel.showAddButton, BetTwoUiConsumer(binding, 1))
        observe(viewModel.showRemoveButton, BetTwoUiConsumer(binding, 2))
        observe(viewModel.lotteryPools.map { it!! }, BetTwoUiConsumer(binding, 0))
        observe(viewModel.isMultiple.map { it == true }, BetTwoToggleConsumer(binding, 0))
        observe(viewModel.showInvalidNumber.map { }, BetTwoToggleConsumer(binding, 1))
        observe(viewModel.showInvalidNumberTwo.map { }, BetTwoToggleConsumer(binding, 2))
        observe(viewModel.showSelectionError.map { }, BetTwoBindingConsumer(binding, 1))
    }

    private fun bindEvents() {
        val binding = binding
        // maxIndex and overLimitIndex drive the same consumer mode. maxIndex rejects null, while
        // overLimitIndex passes its values through unchanged.
        observe(viewModel.maxIndex.map { it!! }, BetTwoActionConsumer(this, 0))
        observe(viewModel.overLimitIndex, BetTwoActionConsumer(this, 0))
        observe(viewModel.betData, IndexedObserver(this, 24))
        // Toolbar icon taps are throttled to one per 500 ms.
        observe(binding.toolbarLayout.icon1.throttleClicks(500L), BetTwoActionConsumer(this, 2))
        observe(binding.toolbarLayout.icon2.throttleClicks(500L), BetTwoHowToConsumer(this, 1))
    }


}
