/*
 * Parcelable menu entry state; the drawable and fragment are marked @RawValue, so parcelize writes
 * them as raw values instead of as Parcelables.
 */
package com.evneren.kinglotto4d.module.main.model

import android.graphics.drawable.Drawable
import android.os.Parcelable

import androidx.fragment.app.Fragment

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class MainMenuModel(
    val tint: Int,
    val textColor: Int,
    val backgroundDrawable: @RawValue Drawable?,
    val isSelected: Boolean,
    val fragment: @RawValue Fragment?
) : Parcelable
