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
    // The chosen provider, when the model stands for one selection (IndexedObserver kind 21).
    val code: String? = null,
    val id: String? = null,
    val name: String? = null,
) : Parcelable
