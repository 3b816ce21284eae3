/*
 * Holds an affiliate group's id and name, read through Gson from the JSON keys id and name.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetAffiliateGroupData(
    @b_2("id") val id: Num? = null,
    @b_2("name") val name: String? = null
): Parcelable
