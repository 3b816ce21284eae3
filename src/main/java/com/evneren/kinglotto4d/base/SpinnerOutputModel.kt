/*
 * Parcelable result of a spinner pick, holding the chosen position and an optional dropdown type.
 */
package com.evneren.kinglotto4d.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import types.DropDownType

@Parcelize
data class SpinnerOutputModel(
    val dropDownType: DropDownType? = null,
    val positionSelected: Int,
) : Parcelable
