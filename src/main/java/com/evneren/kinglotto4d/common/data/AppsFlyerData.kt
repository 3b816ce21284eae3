/*
 * Parcelable holder for an optional event name and a map of nullable parameter values.
 */
@file:Suppress("PARCELABLE_TYPE_NOT_SUPPORTED", "PARCELABLE_TYPE_CONTAINS_NOT_SUPPORTED")

package com.evneren.kinglotto4d.common.data

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class AppsFlyerData(val eventName: String?, val eventParameter: Map<String, Any?>?) : Parcelable
