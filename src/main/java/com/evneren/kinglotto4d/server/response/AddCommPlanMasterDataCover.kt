/*
 * Pairs a ConditionData with a list of SideCommRate entries, where the list and each of its
 * elements may be null.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2

import android.os.Parcelable

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

@Parcelize
data class AddCommPlanMasterDataCover(
    @field:b_2("condition_data") val conditionData: ConditionData?,
    @field:b_2("data") val data: ArrayList<SideCommRate?>?,
) : Parcelable
