/*
 * Carries the summary_data JSON array as a nullable list so it can travel in a Parcel.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetAffiliateSummaryCover(
    @b_2("summary_data") val summaryData: ArrayList<SummaryData>?
) : Parcelable
