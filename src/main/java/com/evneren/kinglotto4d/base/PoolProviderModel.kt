/*
 * Parcelable pool entry: image string, Long draw date and category, all nullable without defaults.
 */
package com.evneren.kinglotto4d.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PoolProviderModel(
        val poolImage: String?,
        val poolDrawDate: Long?,
        val poolCategory: String?
) : Parcelable
