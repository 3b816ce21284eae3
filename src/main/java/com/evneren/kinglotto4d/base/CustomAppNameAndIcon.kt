/*
 * Parcelable pair of optional text and drawable resource ids, both defaulting null.
 */
package com.evneren.kinglotto4d.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomAppNameAndIcon(
    val appNameTextId: Int? = null,
    val drawableId: Int? = null
) : Parcelable
