/*
 * Screen that lists currencies in a recycler view and passes the user's pick to CurrencyViewModel.
 * The activity hands itself to the view model through contextSubject. It then wires the view-model
 * streams to the one adapter: currencies replace the items, refreshSignal redraws them,
 * resetSignal moves the selection back to position 0, and retrySignal fires the update signal
 * again. Every update signal runs initContent(INITIAL_FLAG), and the first one is sent only after
 * all subscriptions exist.
 */
package com.evneren.kinglotto4d.module.authenticate.ui.activity

import app.currency.CurrencyAdapter
import android.os.Bundle
import app.screens.BaseActivity
import com.evneren.kinglotto4d.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.auth.CurrencyViewModel
import app.ui.behaviorSubjectOf
import app.ui.relayOf
import app.ui.binding.RecyclerStubBinding

class CurrencyActivity : BaseActivity() {

    companion object {
        const val INITIAL_FLAG = 0
    }

    val viewModel: CurrencyViewModel by viewModel()
    /**
     * The adapter sits in a subject and is read back with value, so each subscription below reaches
     * the same instance.
     */
    private val currencyAdapter = behaviorSubjectOf(CurrencyAdapter())

    private val onUpdate = relayOf<Unit>()

    override fun hasBackNavigation() = true

    override fun getToolbarTitle() = getString(R.string.currency)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = RecyclerStubBinding.inflate(layoutInflater)
        // The adapter is attached while still empty; its items arrive later through replaceItems.
        binding.recyclerView.adapter = currencyAdapter.value
        initView(binding)
        bindViewModel(viewModel)
        viewModel.apply {
            contextSubject.onNext(this@CurrencyActivity)

            subscribeOnMain(updateRelay) {
                initContent(INITIAL_FLAG)
            }

            subscribeOnMain(currencyAdapter.value!!.clickSubject) {
                postValue(it)
            }

            subscribeOnMain(onUpdate) {
                getList()
            }

            subscribeUntilDestroy(currencies) {
                currencyAdapter.value?.replaceItems(it)
            }

            subscribeUntilDestroy(refreshSignal) {
                currencyAdapter.value?.notifyDataSetChanged()
            }

            subscribeUntilDestroy(retrySignal) {
                updateRelay.onNext(Unit)
            }

            subscribeUntilDestroy(resetSignal) {
                currencyAdapter.value?.updateSelectedPosition(INITIAL_FLAG)
            }
        }
        // Sent last so the updateRelay subscription is already listening and the first content
        // load runs.
        updateRelay.onNext(Unit)
    }
}
