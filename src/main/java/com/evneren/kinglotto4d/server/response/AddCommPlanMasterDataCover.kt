package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName

import android.os.Parcelable

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

/**
 * The data list and its elements can both be null, so iterate with null checks.
 */
@Parcelize
data class AddCommPlanMasterDataCover(
    @field:SerializedName("condition_data") val conditionData: ConditionData?,
    @field:SerializedName("data") val data: ArrayList<SideCommRate?>?,
) : Parcelable
