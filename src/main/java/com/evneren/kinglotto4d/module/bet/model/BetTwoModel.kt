/*
 * Parcelable pair of an optional position and its optional text input.
 */
package com.evneren.kinglotto4d.module.bet.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BetTwoModel(
    val index: Int?,
    val input: String?,
) : Parcelable
