/*
 * Builds a bet-entry screen on KeyboardFormBinding whose text field takes input from an on-screen
 * keyboard view rather than the system keyboard. onCreate inflates the layout, attaches input
 * listeners and click handlers, stores the binding, then connects view and activity event streams
 * to BetTwoViewModel2 through bindEvent. It then binds the view model's outputs back to the views
 * or to activity actions with bindObservable. Finally it pushes one value into updateRelay once
 * every subscription exists.
 */
package com.evneren.kinglotto4d.module.bet.ui.activity

import android.os.Bundle
import android.text.InputType
import android.view.View
import com.evneren.kinglotto4d.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.screens.BaseActivity
import app.ui.binding.KeyboardFormBinding
import app.subjects.EventSubject
import app.subjects.MutableState
import io.reactivex.rxjava3.core.Observable
import app.callback.IndexedObserver
import app.callback.ResponseHandler
import app.bet.handlers.DPrefixWatcher
import app.bet.ViewModelObserver
import app.bet.handlers.BetThreeTextObserver
import app.bet.handlers.BetThreeCheckObserver
import app.bet.handlers.BetThreeFocusListener
import app.bet.BetTwoViewModel2
import app.bet.CheckOrderRequestConsumer
import app.bet.BetActionObserver
import app.ui.createEvent
import android.content.Intent
import app.ui.LiveDataFactory
import app.ui.throttleClicks
import app.callback.DialogAction
import app.bet.handlers.BetTouchListener
import app.bet.handlers.BetDepositHandler
import app.bet.handlers.PackageWithdrawHandler
import app.ui.createState

class BetThreeActivity : BaseActivity() {
    lateinit var binding: KeyboardFormBinding
    private val viewModel: BetTwoViewModel2 by viewModel()
    /**
     * Starts as false and is bound to the view model as an input, so the view model gets the
     * current visibility value.
     */
    val keyboardVisibility: MutableState<Boolean> = createState(false)
    /**
     * The back button pushes false here, which goes to the view model as a request to hide the
     * keyboard.
     */
    val showKeyboardRelay: EventSubject<Boolean> = createEvent()
    /**
     * Text emitted here reaches the view model through BetActionObserver with index 2;
     * inputTextEvent instead goes to CheckOrderRequestConsumer with index 2.
     */
    val alternateInputTextEvent: EventSubject<String> = createEvent()
    val inputTextEvent: EventSubject<String> = createEvent()

    override fun hasBackNavigation(): Boolean = false
    override fun getToolbarTitle(): String = ""

    override fun onBackPressed() {
        // While the custom keyboard is shown, back only hides it
        if (binding.keyboard.visibility == View.GONE) {
            // The return keeps a back press that is passed to super from also emitting a hide
            // request.
            super.onBackPressed()
            return
        }
        showKeyboardRelay.onNext(false)
    }

    override fun onCreate(
        savedInstanceState: Bundle?,
    ) {
        super.onCreate(savedInstanceState)
        val rootBinding = KeyboardFormBinding.inflate(layoutInflater)

        rootBinding.toolbarLayout.toolbarTitleTextView.text = getString(R.string.number_cannot_be_duplicated)
        rootBinding.inputText.apply {
            // A text raw input type with showSoftInputOnFocus off stops focus from opening the
            // system keyboard, while selectable text still lets the field show a cursor and
            // selection.
            setRawInputType(InputType.TYPE_CLASS_TEXT)
            setTextIsSelectable(true)
            showSoftInputOnFocus = false
            setOnFocusChangeListener(BetThreeFocusListener(rootBinding, 0))
            setOnTouchListener(BetTouchListener(this@BetThreeActivity, rootBinding))
            addTextChangedListener(DPrefixWatcher(rootBinding))
        }
        // Each handler gets the activity and/or binding it needs, and the integer picks its
        // behaviour. The disposeBag passed in ties the click subscription's lifetime to the
        // activity.
        LiveDataFactory.bindClick(rootBinding.buyButton, disposeBag, BetDepositHandler(0, this, rootBinding))
        LiveDataFactory.bindClick(rootBinding.checkOrderImageView, disposeBag, PackageWithdrawHandler(0, this, rootBinding))
        LiveDataFactory.bindClick(rootBinding.absCardView, disposeBag, ResponseHandler(this, 9))

        // The lateinit binding must be set before initView, bindViewModel and the wiring below,
        // and before onBackPressed reads it. Otherwise an access throws
        // UninitializedPropertyAccessException.
        binding = rootBinding
        initView(rootBinding)
        bindViewModel(viewModel)

        // Wire the activity's inputs into the view model
        val toolbar = binding.toolbarLayout
        val vm = viewModel
        // The view model receives the activity's disposeBag before any bindEvent call.
        vm.content.onNext(disposeBag)
        // Update and retry emissions share one handler, so a retry runs the same path as the first
        // load.
        vm.bindEvent(Observable.merge(updateRelay, retryRelay), ViewModelObserver(vm, 0))
        // Toolbar and button taps are throttled with a 500 ms window before they reach the view
        // model.
        vm.bindEvent(toolbar.howToBetImageView.throttleClicks(500L), CheckOrderRequestConsumer(vm, 0))
        vm.bindEvent(showKeyboardRelay, ViewModelObserver(vm, 1))
        vm.bindEvent(alternateInputTextEvent, BetActionObserver(vm, 2))
        vm.bindEvent(binding.clearButton.throttleClicks(500L), CheckOrderRequestConsumer(vm, 1))
        vm.bindEvent(binding.keyboard.toggleThrottleClick, ViewModelObserver(vm, 2))
        vm.bindEvent(toolbar.toolbarRefreshImageView.throttleClicks(500L), BetActionObserver(vm, 3))
        vm.bindEvent(inputTextEvent, CheckOrderRequestConsumer(vm, 2))
        vm.bindEvent(keyboardVisibility, ViewModelObserver(vm, 3))
        vm.bindEvent(toolbar.backImageView.throttleClicks(500L), BetActionObserver(vm, 0))
        vm.bindEvent(vm.eventSubscribeManager.events, BetActionObserver(vm, 1))

        // View model outputs bound to the views
        val outputBinding = binding
        bindObservable(viewModel.balanceText, BetThreeTextObserver(outputBinding, 2))
        bindObservable(viewModel.messageEvent, BetThreeTextObserver(outputBinding, 0))
        bindObservable(viewModel.orderAmountText, IndexedObserver(outputBinding, 22))
        bindObservable(viewModel.pendingFlag, BetThreeCheckObserver(outputBinding, 0))
        bindObservable(viewModel.has3pmPoolState, BetThreeTextObserver(outputBinding, 1))

        // View model outputs handled by the activity
        val eventBinding = binding
        bindObservable(viewModel.toggleEvent, BetThreeCheckObserver(eventBinding, 1))
        // Each refreshEvent emission opens HowToBetThreeActivity.
        bindObservable(viewModel.refreshEvent) { startActivity(Intent(this, HowToBetThreeActivity::class.java)) }
        bindObservable(viewModel.betResultEvent, IndexedObserver(this, 23))
        bindObservable(viewModel.reloadEvent, DialogAction(this, 26))
        // This is emitted only after the merged update/retry subscription is in place, so the view
        // model handles this first update request.
        updateRelay.onNext(Unit)
    }
}
