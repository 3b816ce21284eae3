/*
 * Holds the master data for placing a bet, decoded from JSON by Gson using the serialized key
 * names, and made Parcelable so it can be passed between Android components. Every property is
 * nullable, so a key that is missing from the response is left as null rather than failing.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName

import android.os.Parcelable

import com.evneren.kinglotto4d.common.model.Num

import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcel code from the constructor properties, so each element type used here
 * must also be parcelable.
 */
@Parcelize
data class BetOneMasterDataCover(
    @SerializedName("date_list") val dateList: ArrayList<String>?,
    @SerializedName("number_type") val numberTypeDataList: ArrayList<Num?>?,
    @SerializedName("number_type_by_category") val numberTypeByCategory: ArrayList<NumberTypeByCategory?>?,
    @SerializedName("pool_list") val poolList: ArrayList<Pool?>?,
    @SerializedName("provider_list") val providerList: ArrayList<Provider?>?,
    @SerializedName("balance") val balance: Num?,
    @SerializedName("current_timestamp") val currentTimestamp: Num?,
    @SerializedName("api_update_timestamp") val apiUpdateTimestamp: Num?,
    @SerializedName("bet_limit") val betLimit: BetLimit?
) : Parcelable
