/*
 * Parcelable flag for showing a check box, plus an optional URL.
 */
package com.evneren.kinglotto4d.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DailyCheckInModel(val showCheckBox: Boolean = false, val url: String? = null) : Parcelable
