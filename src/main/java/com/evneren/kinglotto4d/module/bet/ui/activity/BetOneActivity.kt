/*
 * Hosts the bet entry screen. It reads a ReBetCover from the launching intent and builds the views
 * and list adapters. It then feeds every click source and internal event stream into
 * BetOneViewModel through numbered handler objects, and routes the view model's outputs back to
 * views through numbered observer objects. The relay fields created with emptyState, stateOf and
 * eventSubject are the shared state between the adapters, the view model and this activity.
 * onCreate sets a strict order: the cover is pushed, the binding is built, inputs are subscribed,
 * outputs are bound, and only then does viewCreatedEvent fire.
 */
package com.evneren.kinglotto4d.module.bet.ui.activity

import android.animation.LayoutTransition
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.server.response.ReBetCover
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import app.screens.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.binding.ResultDetailBinding
import androidx.core.content.ContextCompat
import app.bet.BetOneClickHandler
import app.bet.BetOneEventHandler
import app.bet.BetActionConsumer
import app.bet.handlers.BetOneDataConsumer
import app.bet.handlers.BetOneNavigationConsumer
import app.bet.handlers.BetOneActionConsumer
import app.bet.handlers.BetOneSelectionObserver
import app.bet.handlers.BetOneBindingConsumer
import app.bet.handlers.BetOneTextObserver
import app.bet.handlers.BetOneListObserver
import app.bet.handlers.BetOneStatusObserver
import adapters.LogoImageAdapter
import adapters.DayCountAdapter
import adapters.RoundAdapter
import adapters.PoolAdapter
import app.bet.BetOneViewModel
import app.bet.model.ButtonState
import app.ui.eventSubject
import app.ui.stateOf
import app.ui.throttleClicks
import app.ui.emptyState

class BetOneActivity : BaseActivity() {

    /**
     * Assigned at the end of initView. Every bind method and onBackPressed reads it, so any access
     * before initView runs throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ResultDetailBinding
    private val viewModel: BetOneViewModel by viewModel()

    /**
     * Stays empty when the intent carries no ReBetCover under "OBJECT". The view model then gets
     * no cover value from the subscription made in bindViewModel.
     */
    private val cover = emptyState<ReBetCover>()
    /**
     * These three relays hold an adapter from field init onward. That is why bindViewModel can use
     * !! on their values and initView can attach them to the lists.
     */
    val secondAdapterRelay = stateOf(LogoImageAdapter())
    val thirdAdapterRelay = stateOf(DayCountAdapter())
    val firstAdapterRelay = stateOf(PoolAdapter())
    /**
     * Starts empty and is filled in initView. RoundAdapter needs the relays declared below, so it
     * cannot be built as a field initializer here.
     */
    val roll_adapter = emptyState<RoundAdapter>()
    private val destroyEvent = emptyState<Unit>()
    /**
     * showCountLayout, itemCountList and amountPress are handed to RoundAdapter, so taps on round
     * rows arrive here and are subscribed to view model handlers in bindViewModel.
     */
    private val showCountLayout = eventSubject<Int>()
    private val numberSelectedPos = eventSubject<Int>()
    private val itemCountList = eventSubject<Int>()
    private val reset = eventSubject<Unit>()
    val clearBet = eventSubject<Unit>()
    private val amountPress = eventSubject<Int>()
    /**
     * Emitted only by onBackPressed while the keypad is showing, so the view model handles back
     * instead of the activity finishing.
     */
    private val backPressed = eventSubject<Unit>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let {
            // From API 33 the typed overload checks the class itself. Older versions read an
            // untyped Parcelable and cast it with as?, so an extra of another type yields null
            // instead of throwing.
            val data = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableExtra("OBJECT", ReBetCover::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableExtra<Parcelable>("OBJECT") as? ReBetCover
            }

            // Only a non-null cover is pushed.
            data?.let { value -> cover.onNext(value) }
        }

        // initView must run first because the three bind methods all read binding and
        // roll_adapter.
        initView()
        bindViewModel(viewModel)
        bindViewModel()
        bindViewModelOutput()
        bindViewModelEvent()
        // Fired last, so the handler subscribed to viewCreatedEvent in bindViewModel already
        // exists and receives this emission.
        viewCreatedEvent.onNext(Unit)
    }

    override fun hasBackNavigation(): Boolean = false
    override fun getToolbarTitle(): String = ""

    override fun onBackPressed() {
        // The screen closes only when both the keypad root and its inner layout are GONE. For
        // example, while a field is being entered, isNumberSetVisible is true, both are VISIBLE,
        // and back only emits on backPressed.
        if ((binding.keypadInclude.root.visibility == View.GONE) && (binding.keypadInclude.keypadLayout.visibility == View.GONE)) {
            super.onBackPressed()
        } else {
            backPressed.onNext(Unit)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Emitted after super.onDestroy, so it marks the very end of the activity's life.
        destroyEvent.onNext(Unit)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The pool ticks are restored through the adapter itself.
        firstAdapterRelay.getValue()?.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves only the pool list's state. The other adapters are not written to the bundle.
        firstAdapterRelay.getValue()?.saveState(outState)
    }

    private fun initView() {
        // The views are configured on the local binding before it is stored, then handed to the
        // inherited initView overload that takes a binding.
        val inflated = ResultDetailBinding.inflate(layoutInflater)
        inflated.apply {
            toolbarInclude.toolbarTitleTextView.text = getString(2131820624)
            poolRecyclerView.adapter = firstAdapterRelay.getValue()

            numberTypeRecyclerView.apply {
                // A horizontal manager whose canScrollVertically always returns false, so the
                // number-type list never scrolls on the vertical axis.
                layoutManager = object : LinearLayoutManager(this@BetOneActivity, HORIZONTAL, false) {
                    override fun canScrollVertically(): Boolean = false
                }
                adapter = thirdAdapterRelay.getValue()
            }

            // Created here, not at field init, because its row taps go to this screen's relays.
            roll_adapter.onNext(RoundAdapter(showCountLayout, itemCountList, amountPress))
            bottomPanel.list.adapter = roll_adapter.getValue()
        }
        binding = inflated
        initView(binding)
    }

    private fun bindViewModel() {
        val toolbar = binding.toolbarInclude
        val keypad = binding.keypadInclude

        // The activity's disposeBag is pushed to the view model before any subscribeTo call below.
        viewModel.content.onNext(disposeBag)
        // Each source is paired with a handler class and an integer. The same class appears with
        // different integers, and one pair can serve several sources:
        // BetOneEventHandler(viewModel, 1) takes the keypad collapse click, reset and the view
        // model's own dismissEvent.
        viewModel.subscribeTo(cover, BetActionConsumer(viewModel, 0))
        viewModel.subscribeTo(viewCreatedEvent, BetOneClickHandler(viewModel, 16))
        // throttleClicks sets a window in milliseconds. Toolbar and form controls use 500 so a
        // double tap yields a single event.
        viewModel.subscribeTo(toolbar.howToBetImageView.throttleClicks(500L), BetOneEventHandler(viewModel, 16))
        viewModel.subscribeTo(toolbar.backImageView.throttleClicks(500L), BetActionConsumer(viewModel, 17))
        viewModel.subscribeTo(binding.betDateLayout.throttleClicks(500L), BetOneClickHandler(viewModel, 9))
        viewModel.subscribeTo(binding.providerView.throttleClicks(500L), BetOneEventHandler(viewModel, 8))

        // Number keypad
        viewModel.subscribeTo(keypad.keypadCollapseKeyboardImageView.throttleClicks(500L), BetOneEventHandler(viewModel, 1))
        // Digit, plus, next, roll and delete keys use a 0 window so fast repeated key presses all
        // pass through. Add, back, save, clear and collapse keep 500.
        viewModel.subscribeTo(keypad.keypad1.throttleClicks(0L), BetOneClickHandler(viewModel, 5))
        viewModel.subscribeTo(keypad.keypad2.throttleClicks(0L), BetOneEventHandler(viewModel, 5))
        viewModel.subscribeTo(keypad.keypad3.throttleClicks(0L), BetActionConsumer(viewModel, 6))
        viewModel.subscribeTo(keypad.keypad4.throttleClicks(0L), BetOneClickHandler(viewModel, 6))
        viewModel.subscribeTo(keypad.keypad5.throttleClicks(0L), BetOneEventHandler(viewModel, 6))
        viewModel.subscribeTo(keypad.keypad6.throttleClicks(0L), BetActionConsumer(viewModel, 7))
        viewModel.subscribeTo(keypad.keypad7.throttleClicks(0L), BetOneEventHandler(viewModel, 7))
        viewModel.subscribeTo(keypad.keypad8.throttleClicks(0L), BetActionConsumer(viewModel, 8))
        viewModel.subscribeTo(keypad.keypad9.throttleClicks(0L), BetOneClickHandler(viewModel, 8))
        viewModel.subscribeTo(keypad.keypad0.throttleClicks(0L), BetActionConsumer(viewModel, 2))
        viewModel.subscribeTo(keypad.keypadPlus.throttleClicks(0L), BetOneClickHandler(viewModel, 2))
        viewModel.subscribeTo(keypad.keypadNext.throttleClicks(0L), BetOneEventHandler(viewModel, 4))
        viewModel.subscribeTo(keypad.keypadRoll.throttleClicks(0L), BetActionConsumer(viewModel, 3))
        viewModel.subscribeTo(keypad.keypadAdd.throttleClicks(500L), BetOneClickHandler(viewModel, 3))
        viewModel.subscribeTo(keypad.keypadDelete.throttleClicks(0L), BetActionConsumer(viewModel, 4))
        viewModel.subscribeTo(keypad.keypadBack.throttleClicks(500L), BetOneClickHandler(viewModel, 4))
        viewModel.subscribeTo(keypad.keypadSave.throttleClicks(500L), BetOneEventHandler(viewModel, 4))
        viewModel.subscribeTo(keypad.keypadClear.throttleClicks(500L), BetOneEventHandler(viewModel, 2))

        // The !! relies on these relays having been filled at field init. Item clicks from the
        // logo and pool adapters share one handler, while the day-count adapter's clicks use
        // BetActionConsumer with the same integer.
        viewModel.subscribeTo(secondAdapterRelay.getValue()!!.itemClickEvent, BetOneEventHandler(viewModel, 14))
        viewModel.subscribeTo(firstAdapterRelay.getValue()!!.itemClickEvent, BetOneEventHandler(viewModel, 14))
        viewModel.subscribeTo(thirdAdapterRelay.getValue()!!.itemClickEvent, BetActionConsumer(viewModel, 14))
        // These three streams receive events from RoundAdapter rows, as wired in initView.
        viewModel.subscribeTo(showCountLayout, BetOneClickHandler(viewModel, 15))
        viewModel.subscribeTo(numberSelectedPos, BetActionConsumer(viewModel, 15))
        viewModel.subscribeTo(itemCountList, BetOneEventHandler(viewModel, 15))

        viewModel.subscribeTo(binding.numberSetCardView.throttleClicks(500L), BetOneEventHandler(viewModel, 9))
        viewModel.subscribeTo(binding.rvTextView.throttleClicks(500L), BetOneClickHandler(viewModel, 11))
        viewModel.subscribeTo(binding.boxTextView.throttleClicks(500L), BetOneEventHandler(viewModel, 11))
        viewModel.subscribeTo(binding.iBoxTextView.throttleClicks(500L), BetActionConsumer(viewModel, 11))
        viewModel.subscribeTo(binding.bigAmountTextView.throttleClicks(500L), BetOneClickHandler(viewModel, 12))
        viewModel.subscribeTo(binding.smallAmountTextView.throttleClicks(500L), BetOneEventHandler(viewModel, 12))
        viewModel.subscribeTo(binding.a1AmountTextView.throttleClicks(500L), BetActionConsumer(viewModel, 12))
        viewModel.subscribeTo(binding.a2AmountTextView.throttleClicks(500L), BetOneClickHandler(viewModel, 13))
        viewModel.subscribeTo(binding.a3AmountTextView.throttleClicks(500L), BetActionConsumer(viewModel, 13))
        viewModel.subscribeTo(binding.a4AmountTextView.throttleClicks(500L), BetOneClickHandler(viewModel, 14))
        viewModel.subscribeTo(binding.a5AmountTextView.throttleClicks(500L), BetOneClickHandler(viewModel, 10))
        viewModel.subscribeTo(binding.a6AmountTextView.throttleClicks(500L), BetOneEventHandler(viewModel, 10))
        viewModel.subscribeTo(binding.abcAmountTextView.throttleClicks(500L), BetActionConsumer(viewModel, 10))
        viewModel.subscribeTo(binding.betButton.throttleClicks(500L), BetOneClickHandler(viewModel, 0))
        viewModel.subscribeTo(binding.clearButton.throttleClicks(500L), BetActionConsumer(viewModel, 5))

        viewModel.subscribeTo(reset, BetOneEventHandler(viewModel, 1))
        viewModel.subscribeTo(amountPress, BetOneClickHandler(viewModel, 1))
        viewModel.subscribeTo(clearBet, BetOneEventHandler(viewModel, 3))
        viewModel.subscribeTo(backPressed, BetOneClickHandler(viewModel, 7))
        // dismissEvent and eventSubscribeManager.events come from the view model itself and are
        // fed back into it like any other input.
        viewModel.subscribeTo(viewModel.dismissEvent, BetOneEventHandler(viewModel, 1))
        viewModel.subscribeTo(toolbar.toolbarRefreshImageView.throttleClicks(500L), BetActionConsumer(viewModel, 16))
        viewModel.subscribeTo(viewModel.eventSubscribeManager.events, BetOneEventHandler(viewModel, 13))
    }

    private fun bindViewModelOutput() {
        // Each output stream gets one observer built from binding and/or this plus an integer. The
        // argument order (binding, this) or (this, binding) differs between entries and is kept
        // exactly as written.
        bindOutput(viewModel.balanceText, BetOneTextObserver(binding, 0))
        bindOutput(viewModel.drawDate, BetOneBindingConsumer(binding, 0))
        bindOutput(viewModel.showProviderSpinner, BetOneDataConsumer(this, 0))
        bindOutput(viewModel.showSpinner, BetOneActionConsumer(this, 0))
        bindOutput(viewModel.showHowToBetEvent, BetOneActionConsumer(this, 3))
        bindOutput(viewModel.closeEvent, BetOneActionConsumer(this, 6))
        // closeEvent and loadMoreEvent are handled by the same observer pair,
        // BetOneActionConsumer(this, 6).
        bindOutput(viewModel.loadMoreEvent, BetOneActionConsumer(this, 6))
        bindOutput(viewModel.numberSetLength, BetOneStatusObserver(binding, this, 4))
        bindOutput(viewModel.rvState, BetOneSelectionObserver(this, binding))
        bindOutput(viewModel.boxState, BetOneListObserver(this, binding, 4))
        bindOutput(viewModel.iboxState, BetOneStatusObserver(this, binding, 5))
        bindOutput(viewModel.fieldState, BetOneSelectionObserver(binding, this, 0))
        bindOutput(viewModel.numberSetModel, BetOneActionConsumer(this, 2))
        bindOutput(viewModel.bigInput, BetOneStatusObserver(binding, this, 0))
        bindOutput(viewModel.smallInput, BetOneSelectionObserver(binding, this, 1))
        bindOutput(viewModel.a1Input, BetOneListObserver(binding, this, 0))
        bindOutput(viewModel.a2Input, BetOneSelectionObserver(binding, this, 2))
        bindOutput(viewModel.a3Input, BetOneListObserver(binding, this, 1))
        bindOutput(viewModel.a4Input, BetOneStatusObserver(binding, this, 1))
        bindOutput(viewModel.a5Input, BetOneSelectionObserver(binding, this, 3))
        bindOutput(viewModel.a6Input, BetOneListObserver(binding, this, 2))
        bindOutput(viewModel.a7Input, BetOneSelectionObserver(binding, this, 4))
        bindOutput(viewModel.roundList, BetOneListObserver(this, binding, 3))
        bindOutput(viewModel.selectedIndex, BetOneStatusObserver(this, binding, 2))
        bindOutput(viewModel.selectedPools, BetOneActionConsumer(this, 4))
        bindOutput(viewModel.totalAmount, BetOneStatusObserver(binding, this, 3))
        // While the keypad is open the pool and number-type lists take no touches.
        bindOutput(viewModel.isNumberSetVisible.map { !it }, BetOneSelectionObserver(binding, this, 5))
        // The bet button's enabled flag follows nextEnabled directly.
        bindOutput(viewModel.nextEnabled) { binding.betButton.isEnabled = it }
    }

    private fun bindViewModelEvent() {
        // These bindings run after bindViewModelOutput. isNumberSetVisible is observed three times
        // in total: negated for the lists, once through BetOneBindingConsumer and once by the
        // keypad lambda below.
        bindOutput(viewModel.clearEvent, BetOneTextObserver(binding, 1))
        bindOutput(viewModel.betCount, BetOneDataConsumer(this, 1))
        bindOutput(viewModel.navigateToNumber, BetOneDataConsumer(this, 2))
        bindOutput(viewModel.resetEvent, BetOneDataConsumer(this, 3))
        bindOutput(viewModel.placeBetEvent, BetOneNavigationConsumer(this, 0))
        bindOutput(viewModel.numberTypes, BetOneNavigationConsumer(this, 1))
        bindOutput(viewModel.showMessageId, BetOneNavigationConsumer(this, 2))
        bindOutput(viewModel.showBetSuccess, BetOneActionConsumer(this, 1))
        bindOutput(viewModel.pendingCount, BetOneActionConsumer(this, 5))
        bindOutput(viewModel.isNumberSetVisible, BetOneBindingConsumer(binding, 1))
        // The keypad shows while a field is being entered; onBackPressed reads its visibility.
        bindOutput(viewModel.isNumberSetVisible) {
            // The root and the inner keypadLayout are always set together, so the check in
            // onBackPressed sees both GONE or both VISIBLE.
            val visibility = if (it) View.VISIBLE else View.GONE
            binding.keypadInclude.root.visibility = visibility
            binding.keypadInclude.keypadLayout.visibility = visibility
        }
    }

    /**
     * Ordinals 0, 1 and 2 each set stroke, background and text colour. A null state or any other
     * ordinal leaves all three unchanged, and reordering ButtonState's constants changes which
     * colours each state gets.
     */
    fun applyStateColors(state: ButtonState?, cardView: MaterialCardView, tv: MaterialTextView) {
        // Colours are chosen by the ButtonState ordinal
        when (state?.ordinal) {
            1 -> {
                cardView.strokeColor = ContextCompat.getColor(appConfig.context, 2131034168)
                cardView.setCardBackgroundColor(ContextCompat.getColor(appConfig.context, 2131034236))
                tv.setTextColor(ContextCompat.getColor(appConfig.context, 2131034163))
            }
            2 -> {
                cardView.strokeColor = ContextCompat.getColor(appConfig.context, 2131034170)
                // For ordinal 2, as for ordinal 0, the stroke and background use the same colour,
                // so the border blends into the card.
                cardView.setCardBackgroundColor(ContextCompat.getColor(appConfig.context, 2131034170))
                tv.setTextColor(ContextCompat.getColor(appConfig.context, 2131034172))
            }
            0 -> {
                cardView.strokeColor = ContextCompat.getColor(appConfig.context, 2131034168)
                cardView.setCardBackgroundColor(ContextCompat.getColor(appConfig.context, 2131034168))
                tv.setTextColor(ContextCompat.getColor(appConfig.context, 2131034233))
            }
            else -> {}
        }
    }

    /**
     * Resets the first size children of numberSetParentLayout: a null size counts as 0, so no
     * child is touched. For example, size 4 loops index 1..4 and resets children 0..3. The layout
     * must have at least size children, each holding numberFl, numberSetTxt and btnMask, or the
     * get or !! throws.
     */
    fun resetNumberSetViews(sizeT: Int?) {
        val layout = binding.numberSetParentLayout
        val size = sizeT ?: 0
        for (index in 1..size) {
            val container = layout[index - 1].findViewById<FrameLayout>(R.id.numberFl)!!
            val tv = layout[index - 1].findViewById<MaterialTextView>(R.id.numberSetTxt)!!
            val eraser = layout[index - 1].findViewById<View>(R.id.btnMask)!!
            // Each slot goes back to a blank frame showing "0". The eraser is made INVISIBLE, not
            // GONE, so it keeps its space in the slot.
            container.background = null
            tv.text = "0"
            tv.setTextColor(ContextCompat.getColor(appConfig.context, 2131034231))
            eraser.visibility = View.INVISIBLE
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        // While disabled, a touch listener swallows all touches on the list
        fun setRecyclerViewEnabled(view: RecyclerView, enabled: Boolean) {
            // When disabling, the blocker is attached and kept in view.tag so the enable path can
            // find it again. Its onInterceptTouchEvent returns !rv.isEnabled, so it reads the
            // list's current enabled flag at each touch rather than a value fixed at creation.
            view.isEnabled = enabled
            if (!enabled) {
                val blocker = object : RecyclerView.OnItemTouchListener {
                    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                    }

                    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                        return !rv.isEnabled
                    }

                    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                    }
                }
                view.addOnItemTouchListener(blocker)
                view.tag = blocker
                return
            }
            // When enabling, the blocker is read back from the tag with a safe cast. If the tag
            // holds no OnItemTouchListener, nothing is removed.
            val listener = view.tag as? RecyclerView.OnItemTouchListener
            if (listener != null) {
                view.requestDisallowInterceptTouchEvent(true)
                view.removeOnItemTouchListener(listener)
            }
        }
    }
}
