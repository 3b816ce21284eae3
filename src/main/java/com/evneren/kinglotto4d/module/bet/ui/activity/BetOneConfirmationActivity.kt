/*
 * Runs a bet confirmation screen around a BetViewModel supplied by Koin. It reads a
 * CustomPlaceBetParam from the launching intent and sets up two lists: a ten-column logo grid and
 * a vertical list of rounds. Relays handed to the round adapter, the throttled confirm button and
 * the parameter relay are fed into the view model on the main thread. The view model's output
 * streams are observed until the screen is destroyed, with most handlers given this activity or
 * the binding. A successful placement opens OrderDetailActivity. The round adapter's own state
 * travels through the instance-state bundle.
 */
package com.evneren.kinglotto4d.module.bet.ui.activity

import adapters.LogoImageAdapter
import adapters.RoundAdapter
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.bet.BetSetupConsumer
import app.bet.BetTwoEventHandler
import app.bet.PlaceBetConsumer
import app.callback.DialogAction
import com.evneren.kinglotto4d.server.body.CustomPlaceBetParam
import android.content.Intent
import com.evneren.kinglotto4d.module.wallet.ui.activity.OrderDetailActivity
import app.ui.binding.ButtonInfoRowBinding
import app.callback2.ActionDispatcher
import app.callback2.ActionDispatcher2
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.screens.BaseActivity
import app.bet.BetViewModel
import app.ui.LiveDataFactory
import app.subjects.MutableState
import app.bet.handlers.BetOneConfirmationObserver

class BetOneConfirmationActivity : BaseActivity() {
    /**
     * Koin's viewModel delegate is lazy, so the instance is first resolved when onCreate uses it,
     * and it survives configuration changes like any Android ViewModel.
     */
    private val viewModel: BetViewModel by viewModel()
    /**
     * Gets a value only when the extra is present and really is a CustomPlaceBetParam.
     */
    private val paramRelay = LiveDataFactory.create<CustomPlaceBetParam>()
    /**
     * Created with a logo adapter already inside, so the grid can read value straight away.
     */
    val gridAdapterRelay = LiveDataFactory.createDefault(LogoImageAdapter())
    /**
     * Starts empty and is filled in onCreate before the round list reads value.
     */
    val adapterSubject: MutableState<RoundAdapter> = LiveDataFactory.create<RoundAdapter>()
    /**
     * This relay and the next two are given to RoundAdapter, and each is routed to a different
     * consumer below.
     */
    private val firstIndexRelay = LiveDataFactory.createEvent<Int>()
    private val secondIndexRelay = LiveDataFactory.createEvent<Int>()
    private val thirdIndexRelay = LiveDataFactory.createEvent<Int>()
    /**
     * Not passed to the adapter here; its events go to BetTwoEventHandler with code 2.
     */
    val fourthIndexRelay = LiveDataFactory.createEvent<Int>()

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private lateinit var binding: ButtonInfoRowBinding

    override fun hasBackNavigation() = true

    override fun getToolbarTitle(): String = getString(2131820628)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read the bet parameters passed under the "OBJECT" extra
        val intent = intent
        if (intent != null) {
            // API 33 added the typed getParcelableExtra overload; on older releases the safe cast
            // turns any other type into null.
            val param = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("OBJECT", CustomPlaceBetParam::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("OBJECT") as? CustomPlaceBetParam
            }
            param?.let { paramRelay.onNext(it) }
        }
        val binding = ButtonInfoRowBinding.inflate(layoutInflater)
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(this@BetOneConfirmationActivity, 10)
            // With splitting off, the touches of one multi-touch gesture are not spread across
            // different grid cells.
            setMotionEventSplittingEnabled(false)
            adapter = gridAdapterRelay.value
        }

        // The round adapter is stored before the list is set up, because the list reads it back
        // from adapterSubject. Row taps: number = details, row = edit, long press = remove.
        adapterSubject.onNext(RoundAdapter(firstIndexRelay, secondIndexRelay, thirdIndexRelay))

        val recyclerTextPairBinding = binding.includeList
        val rv = recyclerTextPairBinding.list
        rv.apply {
            layoutManager = LinearLayoutManager(
                this@BetOneConfirmationActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
            setMotionEventSplittingEnabled(false)
            adapter = adapterSubject.value
        }
        // The field is assigned before initView, which reads this.binding.
        this.binding = binding
        initView(binding)
        bindViewModel(viewModel)

        with(viewModel) {
            // Hand the screen's dispose bag to the view model
            content.onNext(this@BetOneConfirmationActivity.disposeBag)

            // INPUT
            subscribeOnMain(paramRelay, BetTwoEventHandler(this, 0))
            // The same handler classes recur with codes 0, 1 and 2, so a subscription is told
            // apart only by its class and code; keep each relay paired with its code.
            subscribeOnMain(updateRelay, BetSetupConsumer(this, 0))
            subscribeOnMain(thirdIndexRelay, PlaceBetConsumer(this, 0))

            subscribeOnMain(firstIndexRelay, BetTwoEventHandler(this, 1))
            subscribeOnMain(secondIndexRelay, BetSetupConsumer(this, 1))

            // Confirm clicks pass through throttleClicks with a 500 ms window before reaching
            // PlaceBetConsumer with code 1.
            subscribeOnMain(LiveDataFactory.throttleClicks(binding.confirmButton, 500L), PlaceBetConsumer(this, 1))
            subscribeOnMain(fourthIndexRelay, BetTwoEventHandler(this, 2))

            // OUTPUT
            subscribeUntilDestroy(numberText) { supportActionBar?.subtitle = it }
            subscribeUntilDestroy(imageUrls, BetOneConfirmationObserver(this@BetOneConfirmationActivity, 0))
            // Both dispatchers get code 9 and the binding, so they can reach the screen's views
            // directly.
            subscribeUntilDestroy(roundDataList, ActionDispatcher(9, binding, this@BetOneConfirmationActivity))
            subscribeUntilDestroy(totalBet, ActionDispatcher2(9, binding, this@BetOneConfirmationActivity))
            subscribeUntilDestroy(dataEvent, BetOneConfirmationObserver(this@BetOneConfirmationActivity, 1))
            subscribeUntilDestroy(numberEvent, DialogAction(this@BetOneConfirmationActivity, 25))
            // The placed bet opens its receipt, and this screen closes.
            subscribeUntilDestroy(placeBetSuccess) {
                // The emitted value is sent under the same "OBJECT" key this screen reads its own
                // input from.
                startActivity(Intent(this@BetOneConfirmationActivity, OrderDetailActivity::class.java).putExtra("OBJECT", it))
                finish()
            }
            subscribeUntilDestroy(loadingEvent, BetOneConfirmationObserver(this@BetOneConfirmationActivity, 2))
            // Fired last, after every subscription exists, so BetSetupConsumer code 0 is already
            // listening when this first update arrives.
            updateRelay.onNext(Unit)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Runs after onCreate has stored the adapter, so it reads back what saveStates wrote into
        // the bundle.
        adapterSubject.value?.restoreStates(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The adapter writes its state into the bundle the framework keeps across recreation.
        adapterSubject.value?.saveStates(outState)
    }
}
