/*
 * Gson reads one winning-result record from the server, mapping each snake_case JSON key to a
 * property through the aliased SerializedName annotation.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2

import android.os.Parcelable

import com.evneren.kinglotto4d.common.model.Num

import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable, so callers must handle keys the server omits; Parcelize generates
 * the Parcelable code for passing it between components.
 */
@Parcelize
data class WinData(

    @b_2("hit_amount")
    val hitAmount: Num?,

    @b_2("hit_number")
    val hitNumber: String?,

    @b_2("hit_pool")
    val hitPool: String?,

    @b_2("img_url")
    val imgUrl: String?,

    @b_2("pool_side")
    val poolSide: String?,

    @b_2("receipt_tag")
    val receiptTag: String?,

): Parcelable
