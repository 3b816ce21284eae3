/*
 * Gson reads a language entry from an object with "id" and "label" keys, and either one stays null
 * when absent.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Language(@b_2("id") val id: String?, @b_2("label") val label: String?) : Parcelable {
    override fun toString(): String {
        return "Language(id=$id, label=$label)"
    }
}
