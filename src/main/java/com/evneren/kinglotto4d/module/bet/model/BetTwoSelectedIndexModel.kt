/*
 * Parcelable pair of nullable counts: the total number of inputs and the currently selected index.
 */
package com.evneren.kinglotto4d.module.bet.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BetTwoSelectedIndexModel(
    val totalInput: Int?,
    val currentSelectedIndex: Int?,
) : Parcelable
