package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, so absent keys map to null instead of failing; the SerializedName names must match
 * the payload keys exactly.
 */
@Parcelize
data class AData(

    @field:SerializedName("A1")
    val a1: String?,

    @field:SerializedName("A2")
    val a2: String?,

    @field:SerializedName("A3")
    val a3: String?,

    @field:SerializedName("A4")
    val a4: String?,

    @field:SerializedName("A5")
    val a5: String?,

    @field:SerializedName("A6")
    val a6: String?,

    @field:SerializedName("ABC")
    val abc: String?,

    ) : Parcelable
