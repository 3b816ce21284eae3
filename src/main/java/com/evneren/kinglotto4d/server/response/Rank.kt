/*
 * Models one ranking entry that Gson reads from server JSON; every field is nullable, so keys
 * missing from the JSON stay null.
 */
package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcelable code from the constructor properties; hotTag is read from key
 * hot_label and packageData from package.
 */
@Parcelize
data class Rank(
    @SerializedName("rank_key") val rankKey: String?,
    @SerializedName("rank_id") val rankId: Num?,
    @SerializedName("rank_name") val rankName: String?,
    @SerializedName("rank_en_name") val rankEnName: String?,
    @SerializedName("rank_package") val rankPackage: ArrayList<String>?,
    @SerializedName("hot_label") val hotTag: Boolean?,
    @SerializedName("package_extra_label") val packageExtraLabel: String?,
    @SerializedName("package") val packageData: ArrayList<Package?>?
) : Parcelable
