/*
 * Request body for creating a commission plan, with the rate sent as a JSON string rather than a
 * number.
 */
package com.evneren.kinglotto4d.server.body

import com.google.gson.annotations.SerializedName as b_2

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AddCommPlanParam(
    @b_2("comm_rate")
    var commRate: String? = null,

    @b_2("name")
    var name: String? = null
) : Parcelable
