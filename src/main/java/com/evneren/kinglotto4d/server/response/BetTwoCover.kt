/*
 * Holds a bet reply (order id, balance and nested data) decoded by Gson and parcelable; any absent
 * key is left null.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName

import android.os.Parcelable

import com.evneren.kinglotto4d.common.model.Num

import kotlinx.parcelize.Parcelize

@Parcelize
data class BetTwoCover(
    @SerializedName("order_id") val orderId: Num?,
    @SerializedName("balance") val balance: Num?,
    @SerializedName("data") val data: BetTwoData?
) : Parcelable
