/*
 * Parcelable pair of a nullable number string and its nullable size.
 */
package com.evneren.kinglotto4d.module.bet.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NumberSetModel(
    val currentNumber: String?,
    val numberSize: Int?,
) : Parcelable
