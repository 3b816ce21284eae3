package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Null when the response omits summary_data, distinct from an empty list of entries.
 */
@Parcelize
data class GetAffiliateSummaryCover(
    @SerializedName("summary_data") val summaryData: ArrayList<SummaryData>?
) : Parcelable
