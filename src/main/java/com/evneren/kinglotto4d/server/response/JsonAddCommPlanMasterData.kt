/*
 * Response extending RootResponse whose data key carries an AddCommPlanMasterDataCover, left null
 * when the key is absent.
 */
package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class JsonAddCommPlanMasterData(
    @SerializedName("data") val data: AddCommPlanMasterDataCover?
) : RootResponse(), Parcelable
