package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName

import android.os.Parcelable

import com.evneren.kinglotto4d.common.model.Num

import kotlinx.parcelize.Parcelize

@Parcelize
data class WinData(

    @SerializedName("hit_amount")
    val hitAmount: Num?,

    @SerializedName("hit_number")
    val hitNumber: String?,

    @SerializedName("hit_pool")
    val hitPool: String?,

    @SerializedName("img_url")
    val imgUrl: String?,

    @SerializedName("pool_side")
    val poolSide: String?,

    @SerializedName("receipt_tag")
    val receiptTag: String?,

): Parcelable
