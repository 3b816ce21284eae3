/*
 * Holds two numeric values sent by the server, hot_purchase and random_number, as nullable Num
 * fields.
 */
package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

/**
 * Being Parcelable, it can travel in Bundles or Intents.
 */
@Parcelize
data class RandomHotNumber(

    @b_2("hot_purchase")
    val hotPurchase: Num?,

    @b_2("random_number")
    val randomNumber: Num?,

) : Parcelable
