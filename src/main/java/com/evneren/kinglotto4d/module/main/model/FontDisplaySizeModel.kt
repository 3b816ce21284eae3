/*
 * Parcelable holder for minimum, maximum and step values of the font and display size settings.
 */
package com.evneren.kinglotto4d.module.main.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FontDisplaySizeModel(
    val minFontSize: Float,
    val maxFontSize: Float,
    val minDisplaySize: Float,
    val maxDisplaySize: Float,
    val fontSizeStep: Float,
    val displaySizeStep: Float
) : Parcelable
