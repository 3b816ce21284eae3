package com.evneren.kinglotto4d.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import types.DropDownType

/**
 * Each instance gets its own empty ArrayList by default, so instances never share one list.
 */
@Parcelize
data class SpinnerModel(
        val titleId: Int? = null,
        val dropDownType: DropDownType? = null,
        val spinnerList: ArrayList<SpinnerModelListData> = ArrayList(),
        val titleLabel: String? = null
) : Parcelable
