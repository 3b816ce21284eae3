package com.evneren.kinglotto4d.common.activity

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
import app.ui.liveData
import app.ui.liveDataOf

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

    private val selectedModel = liveData<SpinnerModel>()
    private val adapterData = liveDataOf(PickerAdapter())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tiramisu and later need the typed overload; older releases use the deprecated one with a
        // safe cast, so a wrong type yields null.
        intent?.let {
            val pickerItem = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableExtra("OBJECT", SpinnerModel::class.java)
            } else {
                it.getParcelableExtra<Parcelable>("OBJECT") as? SpinnerModel
            }
            // With no valid extra, selectedModel stays unset and nothing is preselected.
            pickerItem?.let { model -> selectedModel.value = model }
        }

        val binding = SpinnerPickerBinding.inflate(layoutInflater)
        // The adapter must be attached before the input is built, because the item click stream is
        // read from this same adapter instance.
        binding.rvList.adapter = adapterData.value
        this.binding = binding

        initView(binding)

        viewModel.bindViewModel()

        // Sources the view model subscribes to
        val input = object : SettingsViewModel.Input {
            override fun onCreated() = lifecycleEvent()
            override fun getSelectedSpinner() = selectedModel
            // The double bang holds because adapterData is created with a non-null adapter.
            override fun getItemClick() = adapterData.value!!.itemClick
        }
        viewModel.setupInput(input)

        viewModel.onListReceived.observe {
            binding.onDataReceived(it)
        }

        viewModel.onListAppend.observe {
            binding.onDataAppend(it)
        }

        viewModel.onItemSelected.observe {
            // The result goes back under the same "OBJECT" key the caller used for its input.
            setResult(Activity.RESULT_OK, Intent().putExtra("OBJECT", it))
            finish()
        }

        viewModel.back.observe {
            finish()
        }

        // Fired last so every observer above is registered before the view model reacts.
        viewCreatedEvent.value = Unit
    }

    /**
     * The safe cast makes this a no-op if the list is ever given another adapter.
     */
    private fun SpinnerPickerBinding.onDataReceived(data: ArrayList<SpinnerModel>) {
        (rvList.adapter as? PickerAdapter)?.setData(data)
    }

    private fun SpinnerPickerBinding.onDataAppend(data: ArrayList<SpinnerModel>) {
        (rvList.adapter as? PickerAdapter)?.addData(data)
    }
}
