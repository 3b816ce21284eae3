/*
 * A picker screen reads a SpinnerModel from the launching intent and hands it, together with the
 * list adapter's item clicks, to SettingsViewModel as its inputs. It then renders the lists the
 * view model emits: full lists replace the adapter contents and partial lists are appended. A
 * reported selection is posted on the event bus inside an Intent, and then the picker closes.
 * Inputs are set up before the output streams are subscribed, and viewCreatedEvent fires last.
 */
package com.evneren.kinglotto4d.common.activity

import com.evneren.kinglotto4d.manager.ActionEvent
import com.evneren.kinglotto4d.manager.ActionType
import adapter.PickerAdapter
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.evneren.kinglotto4d.base.SpinnerModel
import app.screens.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.auth.SettingsViewModel
import app.ui.binding.SpinnerPickerBinding
import app.ui.LiveDataFactory
import app.callback2.DispatchCallback
import com.evneren.kinglotto4d.base.SpinnerModelListData

class SpinnerPickerActivity : BaseActivity() {

    companion object {
        const val DefaultIndex = 0
    }

    private lateinit var binding: SpinnerPickerBinding
    public override val hasBackNavigation: Boolean
        get() = true

    override fun getToolbarTitle(): String {
        return ""
    }

    private val viewModel: SettingsViewModel by viewModel()

    /**
     * Starts empty and is filled only if the intent carries a SpinnerModel under "OBJECT".
     */
    private val selectedModel = LiveDataFactory.create<SpinnerModel>()
    val adapterData = LiveDataFactory.create(PickerAdapter())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent?.let {
            // API 33 added the typed getParcelableExtra, and older releases use the untyped call
            // with a safe cast, so a missing or differently typed extra yields null either way.
            val pickerItem = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableExtra("OBJECT", SpinnerModel::class.java)
            } else {
                it.getParcelableExtra<Parcelable>("OBJECT") as? SpinnerModel
            }
            pickerItem?.let { model -> selectedModel.value = model }
        }

        val binding = SpinnerPickerBinding.inflate(layoutInflater)
        // The adapter held in adapterData is the one attached to the list, so the itemClick stream
        // passed to the view model matches the rows on screen.
        binding.rvList.adapter = adapterData.value
        this.binding = binding

        initView(binding)

        bindViewModel(viewModel)

        // Sources the view model subscribes to
        val input = object : SettingsViewModel.Input {
            override fun onCreated() = lifecycleEvent()
            override fun getSelectedSpinner() = selectedModel
            override fun getItemClick() = adapterData.value!!.itemClick
        }
        viewModel.setupInput(input)

        observe(viewModel.title, DispatchCallback(23, binding, this))

        viewModel.onListReceived.subscribeUntilDestroy {
            binding.onDataReceived(it)
        }

        viewModel.onListAppend.subscribeUntilDestroy {
            binding.onDataAppend(it)
        }

        viewModel.onItemSelected.subscribeUntilDestroy {
            // The callers wait on the event bus for the SpinnerOutputModel under "OBJECT".
            eventSubscribeManager.post(ActionEvent(ActionType.SPINNER_SELECTION, Intent().putExtra("OBJECT", it)))
            // Finishing only after the post keeps the activity alive while the event is published.
            finish()
        }

        viewModel.back.subscribeUntilDestroy {
            finish()
        }

        // Raised only after every subscription above is attached.
        viewCreatedEvent.value = Unit
    }

    /**
     * Does nothing if rvList's adapter is not a PickerAdapter.
     */
    private fun SpinnerPickerBinding.onDataReceived(data: ArrayList<SpinnerModelListData>) {
        (rvList.adapter as? PickerAdapter)?.setData(data)
    }

    private fun SpinnerPickerBinding.onDataAppend(data: ArrayList<SpinnerModelListData>) {
        (rvList.adapter as? PickerAdapter)?.addData(data)
    }
}
