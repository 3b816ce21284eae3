/*
 * Carries one bet's provider, dates, total amount and its pool and round lists as mutable,
 * nullable, parcelable fields.
 */
package com.evneren.kinglotto4d.server.body

import android.os.Parcelable
import com.evneren.kinglotto4d.server.response.Pool
import com.evneren.kinglotto4d.server.response.RoundData
import kotlinx.parcelize.Parcelize

/**
 * Both lists start empty rather than null, and Pool and RoundData must themselves be parcelable
 * for the generated code to compile.
 */
@Parcelize
data class CustomPlaceBetParam(
    var providerId: Int? = null,
    var poolSide: ArrayList<Pool>? = arrayListOf(),
    var betDate: String? = null,
    var betDateFormat: String? = null,
    var betTotalAmount: Double? = null,
    var betData: ArrayList<RoundData>? = arrayListOf(),
) : Parcelable
