/*
 * Wraps one nullable rank id, which Gson writes under the rank_id key and which defaults to null.
 */
package com.evneren.kinglotto4d.server.body

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdatePackageParam(
        @get:JvmName("getRankId")
        @set:JvmName("setRankId")
        @field:b_2("rank_id") var rankId: String? = null,
) : Parcelable
