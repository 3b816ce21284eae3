/*
 * Carries the rank_list JSON array as a nullable list of Rank entries that can also be stored in a
 * Parcel.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetPackageInfoCover(

    @b_2("rank_list") val rankList : ArrayList<Rank>?

) : Parcelable
