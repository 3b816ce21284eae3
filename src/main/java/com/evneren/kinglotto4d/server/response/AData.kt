package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, so absent keys map to null instead of failing; the SerializedName names must match
 * the payload keys exactly.
 */
@Parcelize
data class AData(

    @field:b_2("A1")
    val a1: String?,

    @field:b_2("A2")
    val a2: String?,

    @field:b_2("A3")
    val a3: String?,

    @field:b_2("A4")
    val a4: String?,

    @field:b_2("A5")
    val a5: String?,

    @field:b_2("A6")
    val a6: String?,

    @field:b_2("ABC")
    val abc: String?,

    ) : Parcelable
