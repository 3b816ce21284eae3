/*
 * Bet request body where betData and poolSide are plain strings, unlike the typed lists in
 * CustomPlaceBetParam, alongside the dates, total amount and provider id.
 */
package com.evneren.kinglotto4d.server.body

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * betDate is written under the key bet_date_d, not bet_date.
 */
@Parcelize
data class PlaceBetParam(

    @SerializedName("bet_data")
    var betData: String? = null,

    @SerializedName("bet_date_d")
    var betDate: String? = null,

    @SerializedName("bet_date_format")
    var betDateFormat: String? = null,

    @SerializedName("bet_total_amount")
    var betTotalAmount: Double? = null,

    @SerializedName("pool_side")
    var poolSide: String? = null,

    @SerializedName("provider_id")
    var providerId: Int? = null,

) : Parcelable
