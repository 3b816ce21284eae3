/*
 * Gson fills this parcelable bet-type response from the JSON keys B, S and A, and any absent key
 * stays null.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class BetType(
    @SerializedName("B")
    val big: String?,
    @SerializedName("S")
    val small: String?,
    @SerializedName("A")
    val a: AData?,


    ) : Parcelable
