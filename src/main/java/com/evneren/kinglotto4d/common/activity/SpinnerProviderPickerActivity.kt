/*
 * A picker builds its list by hand, turning each provider list into a TextView row in a plain
 * container. A row click emits that row's absolute position into positionEvent, which
 * SpinnerProviderViewModel reads as its click input, together with the SpinnerProviderModel taken
 * from the intent. Full updates clear the container first, and appends add rows after the existing
 * ones. The back stream is the only one here that closes the screen.
 */
package com.evneren.kinglotto4d.common.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView
import com.evneren.kinglotto4d.base.SpinnerProviderModel
import app.screens.BaseActivity
import app.ui.binding.LinearPanelBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.auth.SpinnerProviderViewModel
import app.ui.LiveDataFactory
import com.evneren.kinglotto4d.base.SpinnerProviderModelListData

class SpinnerProviderPickerActivity : BaseActivity() {

    companion object {
        const val DefaultIndex = 0
    }

    private lateinit var binding: LinearPanelBinding

    public override val hasBackNavigation: Boolean
        get() = true

    override fun getToolbarTitle(): String {
        return ""
    }

    private val viewModel: SpinnerProviderViewModel by viewModel()

    /**
     * Set only when the intent holds a SpinnerProviderModel under "OBJECT".
     */
    private val selectedProvider = LiveDataFactory.create<SpinnerProviderModel>()
    val positionEvent = LiveDataFactory.createEvent<Int>()
    /**
     * Exposes the base class's disposeBag under a public name.
     */
    val disposableBag get() = disposeBag

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent?.let {
            val pickerItem = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableExtra("OBJECT", SpinnerProviderModel::class.java)
            } else {
                it.getParcelableExtra<Parcelable>("OBJECT") as? SpinnerProviderModel
            }
            pickerItem?.let { model -> selectedProvider.value = model }
        }

        binding = LinearPanelBinding.inflate(layoutInflater)
        initView(binding)
        bindViewModel(viewModel)

        // Sources the view model subscribes to
        val input = object : SpinnerProviderViewModel.Input {
            override fun onCreated() = lifecycleEvent()
            override fun getSelectedProvider() = selectedProvider
            override fun getPositionClick() = positionEvent
        }
        viewModel.setupInput(input)

        // A local copy of the lateinit property, which the subscription lambdas below capture.
        val binding = binding

        viewModel.onProviderReceived.subscribeUntilDestroy {
            binding.onProviderDataReceived(it)
        }

        viewModel.onProviderAppend.subscribeUntilDestroy {
            binding.onProviderDataAppend(it)
        }

        // The choice goes out on the event bus (DialogAction kind 23), then back closes the picker.
        viewModel.back.subscribeUntilDestroy {
            finish()
        }

        viewCreatedEvent.value = Unit
    }

    private fun LinearPanelBinding.onProviderDataReceived(data: ArrayList<SpinnerProviderModelListData>) {
        // Clearing first brings childCount to zero, so the re-added rows are numbered from 0.
        containerLayout.removeAllViews()
        onProviderDataAppend(data)
    }

    private fun LinearPanelBinding.onProviderDataAppend(data: ArrayList<SpinnerProviderModelListData>) {
        // Read once before the loop, because addView raises childCount. With 3 rows present, two
        // appended providers get positions 3 and 4.
        val offset = containerLayout.childCount
        data.forEachIndexed { index, provider ->
            val row = TextView(this@SpinnerProviderPickerActivity)
            // The row text is the data class's generated toString of the provider list.
            row.text = provider.toString()
            row.setOnClickListener { positionEvent.onNext(offset + index) }
            containerLayout.addView(row)
        }
    }
}
