/*
 * Parcelable message: an Int id, a required parameter and an optional second one.
 */
package com.evneren.kinglotto4d.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DialogMessageModel(
        val id: Int,
        val param: String,
        val param2: String?
) : Parcelable
