package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import com.evneren.kinglotto4d.server.body.SideCommPlan
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonField

/**
 * sideCommPlan has no SerializedName mapping, so it is set by the app after parsing, not read from the
 * response.
 */
@Parcelize
data class SideCommRate(
    @JsonField("default_comm") val defaultComm: Num?,
    @JsonField("title") val title: String?,
    @JsonField("value") val value: String?,
    var sideCommPlan: SideCommPlan?,
) : Parcelable
