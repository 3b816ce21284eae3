/*
 * Request body with a single nullable string id, mapped to the JSON key id.
 */
package com.evneren.kinglotto4d.server.body

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReBuyCancelBetParam(
    @SerializedName("id")
    var id:String? = null,

) : Parcelable
