/*
 * Request body holding a single order value, sent under the JSON key order.
 */
package com.evneren.kinglotto4d.server.body

import com.google.gson.annotations.SerializedName as b_2

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckOrderParam(
    @b_2("order")
    var order: String? = null
) : Parcelable
