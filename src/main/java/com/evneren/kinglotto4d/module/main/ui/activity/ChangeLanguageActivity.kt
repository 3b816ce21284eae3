/*
 * Shows a list of languages and applies the one the user picks. An initial update goes to
 * EventDispatcher kind 14, and languageList emissions go to EventDispatcher kind 3, which fills
 * the adapter. Each item click is passed to selectLanguage. When changeLanguageSignal fires,
 * MainActivity is started again and this screen finishes.
 */
package com.evneren.kinglotto4d.module.main.ui.activity

import android.content.Intent
import android.os.Bundle

import adapter.LanguageAdapterItems

import app.screens.BaseActivity

import com.evneren.kinglotto4d.R

import app.ui.binding.RecyclerHeaderBinding


import org.koin.androidx.viewmodel.ext.android.viewModel

import app.viewmodel2.LanguageViewModel
import app.ui.createState
import androidx.recyclerview.widget.RecyclerView
import app.lottery.ui.EventDispatcher
import io.reactivex.rxjava3.functions.Consumer

class ChangeLanguageActivity : BaseActivity() {

    lateinit var binding: RecyclerHeaderBinding
    private val viewModel: LanguageViewModel by viewModel()
    val languageAdapter = createState(LanguageAdapterItems())

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override val hasBackNavigation: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RecyclerHeaderBinding.inflate(layoutInflater).apply {
            // The RecyclerView is looked up by id inside the inflated root; the !! throws if the
            // layout lacks that view.
            root.findViewById<RecyclerView>(R.id.accessibilityView)!!.adapter = languageAdapter.value
        }
        initView(binding)
        bindViewModel(viewModel)

        viewModel.observe(updateRelay, EventDispatcher(viewModel, 14))
        // The clicked item is passed to selectLanguage unchanged.
        viewModel.observe(languageAdapter.value!!.itemClick, Consumer { viewModel.selectLanguage(it) })

        subscribeUntilDestroy(viewModel.changeLanguageSignal) {
            // MainActivity is started fresh and this screen is finished, so going back does not
            // return to the language list.
            startActivity(Intent(this@ChangeLanguageActivity, MainActivity::class.java))
            finish()
        }

        subscribeUntilDestroy(viewModel.languageList, EventDispatcher(this, 3))

        updateRelay.onNext(Unit)
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.txt_language)
    }

}
