/*
 * Shows a contact list in a recycler view and routes contact actions through ContactViewModel. A
 * refresh signal and adapter clicks flow into the view model. The contact list and the phone,
 * email, WhatsApp, WeChat, Telegram and link events flow back to the activity through observers.
 * The refresh signal is sent only after all of this wiring is done.
 */
package com.evneren.kinglotto4d.module.main.ui.activity

import android.os.Bundle
import app.screens.BaseActivity
import app.viewmodel.ClickHandler
import com.evneren.kinglotto4d.R
import app.ui.binding.RecyclerFooterBinding
import app.lottery.ui.EventDispatcher
import main.ui.handlers.ContactLinkConsumer
import main.ui.handlers.ContactUsConsumer
import main.ui.handlers.ShareConsumer
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodel2.ContactViewModel
import app.ui.LiveDataFactory
import app.subjects.MutableState
import main.ui.adapter.ContactUsAdapter

class ContactUsActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val viewModelLazy = viewModel<ContactViewModel>()
    val adapterLazy: MutableState<ContactUsAdapter> = LiveDataFactory.create(ContactUsAdapter())

    override val hasBackNavigation: Boolean get() = true

    override fun getToolbarTitle(): String = getString(R.string.contact_us)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = RecyclerFooterBinding.inflate(layoutInflater, null, false)
        // The adapter is held in a state wrapper that was created with a value, which is why the
        // later !! read expects it to be non-null.
        binding.recyclerViewLib.adapter = adapterLazy.value

        initView(binding)
        bindViewModel(viewModelLazy.value)

        val vm = viewModelLazy.value
        // The activity's disposeBag is handed to the view model before any subscribeTo call, so
        // the subscriptions below have it available.
        vm.content.onNext(disposeBag)
        vm.subscribeTo(updateRelay, ClickHandler(vm, 16))
        vm.subscribeTo(adapterLazy.value!!.click, EventDispatcher(vm, 15))

        observe(viewModelLazy.value.contactList, ContactUsConsumer(this, 2))

        val links = viewModelLazy.value
        observe(links.phoneEvent, ContactUsConsumer(this, 0))
        observe(links.emailEvent, ContactLinkConsumer(this, 0))
        observe(links.whatsappEvent, ShareConsumer(this, 0))
        observe(links.wechatEvent, ContactUsConsumer(this, 1))
        observe(links.telegramEvent, ContactLinkConsumer(this, 1))
        observe(links.linkEvent, ShareConsumer(this, 1))

        // Emitted last so that the updateRelay subscription and every observer above already exist
        // when the first load signal goes out.
        updateRelay.onNext(Unit)
    }

}
