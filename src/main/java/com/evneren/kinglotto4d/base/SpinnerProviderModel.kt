package com.evneren.kinglotto4d.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import types.DropDownType

/**
 * What the provider picker shows: the field it picks for and one row of pools per provider.
 */
@Parcelize
data class SpinnerProviderModel(
    val spinnerType: DropDownType? = null,
    val spinnerList: ArrayList<SpinnerProviderModelListData> = ArrayList(),
) : Parcelable
