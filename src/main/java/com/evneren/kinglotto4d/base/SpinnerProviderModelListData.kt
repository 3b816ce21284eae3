/*
 * Parcelable holder for one list of pool providers, which is empty by default.
 */
package com.evneren.kinglotto4d.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpinnerProviderModelListData(
    val poolImage: ArrayList<PoolProviderModel?> = ArrayList()
) : Parcelable
