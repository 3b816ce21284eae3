/*
 * Hosts a tab list driven by SplashViewModel. onViewCreated attaches the adapter and hands the
 * fragment's dispose bag to the view model. It then wires fragment events, adapter clicks and
 * proceed clicks into view model consumers. It also wires the view model's streams back into
 * handlers selected by small integers. The closing dialogEvents emission comes after every
 * subscription exists, so the subscriber registered above receives it.
 */
package app.actions

import app.subjects.MutableState
import app.subjects.EventSubject
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callback2.ActionDispatcher2
import app.ui.LiveDataFactory
import app.viewmodel.ClickHandler
import app.handlers.FragmentEventHandler
import app.lottery.ui.EventDispatcher
import app.screens.BaseBindingFragment
import app.tabs.TabAdapter
import app.ui.binding.TabsListBinding
import app.viewmodel2.LoadingConsumer
import app.viewmodel2.SplashViewModel
import app.viewmodel2.StateConsumer
import org.koin.androidx.viewmodel.ext.android.viewModel

class TabbedFragment : BaseBindingFragment<TabsListBinding>() {


    val viewModel: SplashViewModel by viewModel()
    /**
     * Starts with one adapter instance; onViewCreated reads it with !!, so a null value would make
     * it throw.
     */
    val adapter: MutableState<TabAdapter> = LiveDataFactory.subjectOf(TabAdapter())
    val events: EventSubject<Unit> = LiveDataFactory.eventSubject()


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TabsListBinding {
        return TabsListBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.apply {
            recycler.adapter = adapter.value
            observeViewModel(viewModel)

            viewModel.apply {
                // The dispose bag is passed on before any subscribe call below.
                content.onNext(this@TabbedFragment.disposeBag)

                subscribe(this@TabbedFragment.dialogEvents, LoadingConsumer(this, 0))
                subscribe(this@TabbedFragment.toastEvents, StateConsumer(this, 0))
                subscribe(adapter.value!!.clickSubject, EventDispatcher(this, 17))
                // Proceed button clicks pass through a 500 ms throttle from LiveDataFactory before
                // reaching the loading consumer.
                subscribe(LiveDataFactory.throttledClicks(binding.proceedButton, 500L), LoadingConsumer(this, 1))
                subscribe(reloadEvent, StateConsumer(this, 1))
            }
            viewModel.apply {
                observe(packageInfo, ClickHandler(this@TabbedFragment, 13))
                // Selected positions go to FragmentEventConsumer kind 1, which moves the adapter's
                // selection; navigation events below use kind 0, which opens the dialog.
                observe(selectedPosition, FragmentEventConsumer(this@TabbedFragment, 1))
                observe(packageList, ActionDispatcher2(12, this@TabbedFragment, binding))
            }
            viewModel.apply {
                observe(navigationEvent, FragmentEventConsumer(this@TabbedFragment, 0))
                observe(uiEvents, FragmentEventHandler(this@TabbedFragment, 2))
            }
            // Fires one initial event into the LoadingConsumer subscribed above.
            dialogEvents.onNext(Unit)
        }
    }


}
