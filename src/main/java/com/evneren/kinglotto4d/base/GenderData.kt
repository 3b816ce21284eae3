/*
 * Parcelable gender option: optional string id and label resource id.
 */
package com.evneren.kinglotto4d.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GenderData(val id: String? = null, val labelId: Int? = null) : Parcelable
