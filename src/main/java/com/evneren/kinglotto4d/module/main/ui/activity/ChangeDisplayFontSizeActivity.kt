/*
 * Lets the user set text size and display size with sliders and step buttons and then save them.
 * onCreate seeds the view model with the current sizes of the title text, badge icon and avatar
 * image. It then feeds the update relay, the four step buttons, both sliders and the save button
 * into view-model handlers, which are told apart by their type and an index. The view model's size
 * streams are passed back to consumer classes that write into the binding, and resetSignal
 * triggers a restart. Clicks are throttled to 500 ms.
 */
package com.evneren.kinglotto4d.module.main.ui.activity

import android.os.Bundle

import app.screens.BaseActivity

import com.evneren.kinglotto4d.R

import app.ui.binding.SliderPanelBinding


import org.koin.androidx.viewmodel.ext.android.viewModel

import app.viewmodel2.FontSizeViewModel
import app.ui.throttleClicks
import app.viewmodel.ClickHandler
import app.viewmodel2.FontScaleHandler
import app.viewmodel2.FontScaleSaver
import app.viewmodel2.FontScaleStepUpHandler
import com.google.android.material.slider.Slider
import io.reactivex.rxjava3.core.Observable
import main.ui.handlers.FontSizeLayoutConsumer
import main.ui.handlers.FontSizeSliderConsumer
import main.ui.handlers.FontSizeValueConsumer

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

        val inflatedBinding = SliderPanelBinding.inflate(layoutInflater)
        initView(inflatedBinding)
        binding = inflatedBinding
        bindViewModel(viewModel)

        // The title size is sent as both elements of the pair, because text has a single size
        // rather than a width and a height.
        viewModel.titleSizes.onNext(Pair(binding.titleText.textSize, binding.titleText.textSize))
        // The icon sizes are the layout-parameter width and height, in pixels, converted to Float.
        viewModel.bodySizes.onNext(Pair(binding.badgeIcon.layoutParams.width.toFloat(), binding.badgeIcon.layoutParams.height.toFloat()))
        viewModel.captionSizes.onNext(Pair(binding.avatarImage.layoutParams.width.toFloat(), binding.avatarImage.layoutParams.height.toFloat()))
        // FontScaleHandler is shared by three inputs: index 0 for the initial update, 1 for the
        // font slider and 2 for the display slider.
        viewModel.observe(updateRelay, FontScaleHandler(viewModel, 0))
        viewModel.observe(binding.decreaseFontImageView.throttleClicks(500L), FontScaleSaver(viewModel, 0))
        viewModel.observe(binding.increaseFontImageView.throttleClicks(500L), FontScaleStepUpHandler(viewModel, 0))
        viewModel.observe(binding.fontSlider.changes(), FontScaleHandler(viewModel, 1))
        viewModel.observe(binding.decreaseDisplayImageView.throttleClicks(500L), FontScaleSaver(viewModel, 1))
        viewModel.observe(binding.increaseDisplayImageView.throttleClicks(500L), FontScaleStepUpHandler(viewModel, 1))
        viewModel.observe(binding.displaySlider.changes(), FontScaleHandler(viewModel, 2))
        viewModel.observe(binding.saveButton.throttleClicks(500L), FontScaleSaver(viewModel, 2))

        // Each view-model stream goes to a consumer of the matching kind, with index 0 for the
        // first group of outputs and 1 for the second.
        observe(viewModel.fontDisplaySize, FontSizeSliderConsumer(binding, 0))
        observe(viewModel.scaleLarge, FontSizeValueConsumer(binding, 0))
        observe(viewModel.scaleXLarge, FontSizeLayoutConsumer(binding, 0))
        observe(viewModel.buttonSizes, FontSizeSliderConsumer(binding, 1))
        observe(viewModel.inputSizes, FontSizeValueConsumer(binding, 1))
        observe(viewModel.hintSizes, FontSizeLayoutConsumer(binding, 1))
        // The app restarts from the splash screen (ClickHandler kind 4) so the saved sizes apply to
        // every screen.
        observe(viewModel.resetSignal, ClickHandler(this, 4))

        updateRelay.onNext(Unit)
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.txt_text_size)
    }

}

/**
 * Forwards every value change, whether it comes from the user or from code, because the fromUser
 * flag is ignored. A consumer that sets a slider's value therefore also produces an emission here.
 */
private fun Slider.changes(): Observable<Float> = Observable.create { emitter -> addOnChangeListener { _, value, _ -> emitter.onNext(value) } }
