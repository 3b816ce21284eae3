package com.evneren.kinglotto4d.module.main.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Slider bounds and step sizes for the font and display settings, passed between screens as a
 * Parcelable.
 */
@Parcelize
data class FontDisplaySizeModel(
    val fontMin: Float,
    val fontMax: Float,
    val displayMin: Float,
    val displayMax: Float,
    val fontStep: Float,
    val displayStep: Float
) : Parcelable
