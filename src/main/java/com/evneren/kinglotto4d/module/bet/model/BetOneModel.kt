/*
 * Parcelable holder for three optional button states, each null by default.
 */
package com.evneren.kinglotto4d.module.bet.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.bet.model.ButtonState

@Parcelize
data class BetOneModel(
    val rvStatus: ButtonState? = null,
    val boxStatus: ButtonState? = null,
    val iBoxStatus: ButtonState? = null,
) : Parcelable
