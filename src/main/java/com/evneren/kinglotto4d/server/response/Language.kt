package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Language(@SerializedName("id") val id: String?, @SerializedName("label") val label: String?) : Parcelable {
    override fun toString(): String {
        return "Language(id=$id, label=$label)"
    }
}
