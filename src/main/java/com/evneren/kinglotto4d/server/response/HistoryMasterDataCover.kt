/*
 * Holds an id and name pair read by Gson from JSON keys of the same names.
 */
package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HistoryMasterDataCover(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?
) : Parcelable {
    /**
     * Lists both fields by name; a field missing from the JSON prints as null.
     */
    override fun toString(): String {
        return "HistoryMasterDataCover(id=$id, name=$name)"
    }
}
