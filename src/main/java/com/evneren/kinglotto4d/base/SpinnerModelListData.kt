/*
 * Parcelable spinner row with label text or id, image URL or Drawable; the suppressions silence
 * Parcelize's unsupported-type checks raised by the Drawable field.
 */
@file:Suppress("PARCELABLE_TYPE_NOT_SUPPORTED", "PARCELABLE_TYPE_CONTAINS_NOT_SUPPORTED")

package com.evneren.kinglotto4d.base

import android.graphics.drawable.Drawable
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpinnerModelListData(
        val labelText: String? = null,
        val imageUrl: String? = null,
        val drawable: Drawable? = null,
        val labelId: Int? = null,
) : Parcelable
