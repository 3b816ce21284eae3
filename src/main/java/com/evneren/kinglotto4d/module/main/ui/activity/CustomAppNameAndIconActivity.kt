/*
 * Shows a list of icons, lets the user choose one and confirm the choice from a toolbar button.
 * Three inputs feed AppIconViewModel: the screen's updateRelay, item clicks from the adapter, and
 * eventTrigger, which starts empty and is filled only by the confirm menu item. The view model's
 * icon list, icon-change event and preview index are observed back into the activity. All wiring
 * happens in onCreate, before the single updateRelay emission at its end.
 */
package com.evneren.kinglotto4d.module.main.ui.activity

import adapter.CustomAppNameAdapter
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.screens.BaseActivity
import app.callback.CheckBoxAction
import app.viewmodel.ClickHandler
import com.evneren.kinglotto4d.R
import app.ui.binding.RecyclerPlainBinding
import app.lottery.ui.EventDispatcher
import main.ui.handlers.AppIconViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.view.Menu
import android.view.MenuItem
import app.ui.LiveDataFactory
import app.subjects.MutableState

class CustomAppNameAndIconActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val viewModelLazy = viewModel<AppIconViewModel>()
    val adapterLazy: MutableState<CustomAppNameAdapter> = LiveDataFactory.create(CustomAppNameAdapter())
    /**
     * Created empty, so nothing reaches the view model through this input until the user presses
     * confirm.
     */
    private val eventTrigger: MutableState<Unit> = LiveDataFactory.createEmpty()

    fun activityContext() = packageContext

    override val hasBackNavigation: Boolean get() = true

    override fun getToolbarTitle(): String = getString(R.string.custom_home_icon)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = RecyclerPlainBinding.inflate(layoutInflater, null, false)
        val recyclerView = binding.recyclerViewLib
        recyclerView.layoutManager = LinearLayoutManager(this)
        // With splitting disabled, a multi-finger touch goes to a single row, so two rows cannot
        // be tapped at the same moment.
        recyclerView.isMotionEventSplittingEnabled = false
        // The RecyclerView's own size does not depend on its adapter content, so changes to the
        // adapter can skip a full relayout.
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapterLazy.value

        initView(binding)
        bindViewModel(viewModelLazy.value)

        val vm = viewModelLazy.value
        vm.content.onNext(disposeBag)
        vm.subscribeTo(updateRelay, CheckBoxAction(vm, 29))
        vm.subscribeTo(adapterLazy.value!!.click, ClickHandler(vm, 6))
        // eventTrigger starts empty; the confirm menu item feeds it.
        vm.subscribeTo(eventTrigger, EventDispatcher(vm, 5))

        observe(viewModelLazy.value.icons, ClickHandler(this, 5))

        val subscriptions = viewModelLazy.value
        observe(subscriptions.iconChangeEvent, EventDispatcher(this, 4))
        observe(subscriptions.previewIconIndex, CheckBoxAction(this, 28))

        // Sent only after the subscriptions and observers above are registered, so the first
        // update reaches them.
        updateRelay.onNext(Unit)
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The string resource id also serves as the menu item id, which onOptionsItemSelected
        // matches. SHOW_AS_ACTION_ALWAYS keeps the item visible as a toolbar button.
        menu.add(Menu.NONE, R.string.confirm, Menu.NONE, R.string.confirm).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any other item is passed to the base class. The confirm item is consumed by returning
        // true after one Unit is pushed into eventTrigger.
        if (item.itemId != R.string.confirm) return super.onOptionsItemSelected(item)
        eventTrigger.onNext(Unit)
        return true
    }
}
