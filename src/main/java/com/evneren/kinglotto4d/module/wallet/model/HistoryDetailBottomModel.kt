/*
 * Carries a history entry and its history type string as one parcelable value, so both can be
 * passed together.
 */
package com.evneren.kinglotto4d.module.wallet.model

import android.os.Parcelable
import com.evneren.kinglotto4d.server.response.HistoryData
import kotlinx.parcelize.Parcelize

@Parcelize
data class HistoryDetailBottomModel(
    val historyType: String? = null,
    val historyData: HistoryData? = null
) : Parcelable
