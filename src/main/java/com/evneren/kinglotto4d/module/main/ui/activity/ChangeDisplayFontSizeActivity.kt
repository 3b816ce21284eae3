package com.evneren.kinglotto4d.module.main.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue

import app.screens.BaseActivity

import com.evneren.kinglotto4d.R

import app.ui.binding.SliderPanelBinding


import org.koin.androidx.viewmodel.ext.android.viewModel

import app.viewmodel2.FontSizeViewModel
import app.ui.throttleClick
import app.ui.changes

class ChangeDisplayFontSizeActivity : BaseActivity() {

    lateinit var binding: SliderPanelBinding
    private val viewModel: FontSizeViewModel by viewModel()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override val hasBackNavigation: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is passed to initView before it is assigned to the field, so nothing reached
        // from initView may read binding yet.
        val inflatedBinding = SliderPanelBinding.inflate(layoutInflater)
        initView(inflatedBinding)
        binding = inflatedBinding
        bindViewModel(viewModel)

        viewModel.setupInput(object : FontSizeViewModel.Input {
            override fun activityProvider() = this@ChangeDisplayFontSizeActivity.activityProvider()
            // Width and height are both the title's text size in pixels, giving the view model a
            // square sample.
            override fun textSize() = Pair(binding.titleText.textSize, binding.titleText.textSize)
            // Sizes come from layout params, so a view set to match_parent or wrap_content reports
            // a negative constant here, not a pixel size.
            override fun iconSize() = Pair(
                binding.badgeIcon.layoutParams.width.toFloat(),
                binding.badgeIcon.layoutParams.height.toFloat()
            )
            override fun imageSize() = Pair(
                binding.avatarImage.layoutParams.width.toFloat(),
                binding.avatarImage.layoutParams.height.toFloat()
            )
            override fun onUpdate() = updateRelay
            // Each button ignores repeat taps within 500 ms, so a fast double tap changes the size
            // only once.
            override fun decreaseFontClick() = binding.decreaseFontImageView.throttleClick(500L)
            override fun increaseFontClick() = binding.increaseFontImageView.throttleClick(500L)
            override fun fontSliderChange() = binding.fontSlider.changes()
            override fun decreaseDisplayClick() = binding.decreaseDisplayImageView.throttleClick(500L)
            override fun increaseDisplayClick() = binding.increaseDisplayImageView.throttleClick(500L)
            override fun displaySliderChange() = binding.displaySlider.changes()
            override fun saveClick() = binding.saveButton.throttleClick(500L)
        })

        subscribeUntilDestroy(viewModel.fontSliderValue) {
            binding.fontSlider.value = it
        }
        // A Slider rejects a value outside valueFrom..valueTo, so the range should be known before
        // fontSliderValue is applied.
        subscribeUntilDestroy(viewModel.fontSliderRange) {
            binding.fontSlider.valueFrom = it.first
            binding.fontSlider.valueTo = it.second
        }
        subscribeUntilDestroy(viewModel.sampleTextSize) {
            // The size arrives in pixels, matching the pixel value read from textSize above.
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
        }
        subscribeUntilDestroy(viewModel.displaySliderValue) {
            binding.displaySlider.value = it
        }
        subscribeUntilDestroy(viewModel.displaySliderRange) {
            binding.displaySlider.valueFrom = it.first
            binding.displaySlider.valueTo = it.second
        }
        subscribeUntilDestroy(viewModel.sampleIconSize) {
            binding.badgeIcon.layoutParams = binding.badgeIcon.layoutParams.apply {
                width = it.first.toInt()
                height = it.second.toInt()
            }
        }
        // MainActivity is started afresh and this screen closed so the saved sizes are applied to
        // a new main screen.
        subscribeUntilDestroy(viewModel.resetSignal) {
            startActivity(Intent(this@ChangeDisplayFontSizeActivity, MainActivity::class.java))
            finish()
        }

        // Fires after all subscriptions so initial ranges and values reach the sliders.
        updateRelay.onNext(Unit)
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.txt_text_size)
    }

}
