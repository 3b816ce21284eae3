/*
 * Hosts the lottery home screen: it inflates RefreshPagerBinding, attaches two adapters and wires
 * HomeViewModel streams in both directions. Inputs from the fragment's subjects and adapter clicks
 * go to the view model through subscribeEvent with small consumer objects, while view-model
 * outputs come back through observe, mostly into EventConsumer, ListConsumer and
 * NavigationConsumer instances whose caseIndex selects the action. All wiring happens in
 * onViewCreated, once the binding exists.
 */
package app.lottery.ui

import app.callback2.DispatchCallback
import app.adapter.EventProductAdapter
import app.adapter.HomeMenuAdapter
import android.content.Intent
import android.os.Bundle
import com.evneren.kinglotto4d.module.main.ui.activity.PromotionActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.screens.BaseBindingFragment2
import app.ui.binding.RefreshPagerBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodel.ClickHandler
import app.viewmodel.HomeActionConsumer
import app.viewmodel.HomeEventConsumer
import app.viewmodel.HomeViewModel

class LotteryFragment : BaseBindingFragment2<RefreshPagerBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RefreshPagerBinding {
        val linearLayout = RefreshPagerBinding.inflate(inflater, container, false)
        return linearLayout
    }
    /**
     * Resolved lazily through Koin on first access, which here is the observeViewModel call in
     * onViewCreated.
     */
    val viewModel by viewModel<HomeViewModel>()
    val pagerBinding: RefreshPagerBinding get() = binding

    val firstAdapter = EventProductAdapter()
    val secondAdapter = HomeMenuAdapter()
    // The event-product list, as ActionDispatcher kind 12 names it.
    val productAdapter get() = firstAdapter
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pagerBinding0 = binding!! as RefreshPagerBinding
        // Marquee text only scrolls while the view is selected
        pagerBinding0.footerText.isSelected = true
        pagerBinding0.listView.adapter = firstAdapter
        pagerBinding0.secondList.adapter = secondAdapter
        observeViewModel(viewModel)

        // The fragment's disposeBag is handed to the view model before any of the subscribeEvent
        // calls below.
        viewModel.content.onNext(disposeBag)
        viewModel.subscribeEvent(loadingSubject, HomeActionConsumer(viewModel, 0))
        // Error, empty and retry signals are merged into one stream so a single HomeEventConsumer
        // handles all three.
        viewModel.subscribeEvent(errorSubject.mergeWith(emptySubject).mergeWith(retrySubject), HomeEventConsumer(viewModel, 0))
        viewModel.subscribeEvent(secondAdapter.clickSubject, ClickHandler(viewModel, 0))
        viewModel.subscribeEvent(firstAdapter.clickSubject, HomeActionConsumer(viewModel, 1))
        viewModel.subscribeEvent(viewModel.eventSubscribeManager.events, HomeEventConsumer(viewModel, 1))

        val pagerBinding = binding!! as RefreshPagerBinding
        observe(viewModel.title) { pagerBinding.titleText.text = it }
        observe(viewModel.eventProducts) { firstAdapter.replaceItems(it) }
        observe(viewModel.homeMenus, EventConsumer(this, 2))
        // The !! inside map turns a null cover or message into a NullPointerException in the
        // stream instead of passing null to the callbacks.
        observe(viewModel.lotteryResultCover.map { it!! }, DispatchCallback(12, pagerBinding, this))
        observe(viewModel.eventMessage.map { it!! }) { pagerBinding.footerText.text = it }

        // Each caseIndex here must match that consumer's branch for the stream's value type; for
        // example ListConsumer 2 is the announcement-list branch and NavigationConsumer 2 falls
        // through to BetOneActivity.
        observe(viewModel.selectedEvent, EventConsumer(this, 3))
        observe(viewModel.announcements, ListConsumer(this, 2))
        observe(viewModel.openBetOne, NavigationConsumer(this, 2))
        observe(viewModel.openBetTwo, EventConsumer(this, 4))
        observe(viewModel.openBetThree, ListConsumer(this, 0))
        observe(viewModel.openHistory, NavigationConsumer(this, 0))
        observe(viewModel.openWebView, EventConsumer(this, 1))
        observe(viewModel.partnerships, ListConsumer(this, 1))
        observe(viewModel.openReferral, NavigationConsumer(this, 1))
        observe(viewModel.openPromotion) { startActivity(Intent(packageContext, PromotionActivity::class.java)) }

        // Fired after every subscription above, including the one on loadingSubject, so that
        // consumer is already attached when the signal arrives.
        loadingSubject.onNext(Unit)
        observe(viewModel.viewState, EventConsumer(this, 0))
    }
}
