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
import inputs.ShareInputHandler

class ContactUsActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val viewModelLazy = viewModel<ContactViewModel>()
    private val adapterLazy: MutableState<ContactUsAdapter> = LiveDataFactory.create(ContactUsAdapter())

    override val hasBackNavigation: Boolean get() = true

    override val toolbarTitle: String get() = getString(R.string.contact_us)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = RecyclerFooterBinding.inflate(layoutInflater, null, false)
        binding.recyclerViewLib.adapter = adapterLazy.value

        initView(binding)
        bindViewModel(viewModelLazy.value)

        val vm = viewModelLazy.value
        // Input for the view model; its members are wired up directly below.
        ShareInputHandler(this, 20)
        // The view model's subscriptions are collected into this activity's dispose bag, so this
        // must come before any subscribe call below.
        vm.disposeBagRelay.accept(disposeBag())
        // Each emission on updateRelay triggers a refresh; the relay is only fired after every
        // observer is attached.
        vm.subscribe(updateRelay, ClickHandler(vm, 16))
        vm.subscribe(adapterLazy.value!!.click, EventDispatcher(vm, 15))

        // Observers are registered before the first update so the initial contact list and links
        // are not missed.
        observe(viewModelLazy.value.contactUsList, ContactUsConsumer(this, 2))

        val links = viewModelLazy.value
        observe(links.emailAddress, ContactUsConsumer(this, 0))
        observe(links.phoneNumber, ContactLinkConsumer(this, 0))
        observe(links.whatsAppNumber, ShareConsumer(this, 0))
        observe(links.lineId, ContactUsConsumer(this, 1))
        observe(links.instagramLink, ContactLinkConsumer(this, 1))
        observe(links.websiteLink, ShareConsumer(this, 1))

        // Fires the first load once all inputs and outputs are wired; moving it earlier would emit
        // before anything listens.
        updateRelay.accept(Unit)
    }

}
