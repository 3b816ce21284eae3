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
        // The chosen row, when the model stands for one selection (DialogAction kind 22).
        val label: String? = null,
        val id: String? = null,
        val code: String? = null,
        val titleLabel: String? = null
) : Parcelable
