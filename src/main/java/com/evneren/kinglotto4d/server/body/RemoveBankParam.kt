/*
 * Names one bank entry by id, with a signature, as a Parcelable JSON request body.
 */
package com.evneren.kinglotto4d.server.body

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RemoveBankParam(
    @SerializedName("id") var id: String? = null,
    @SerializedName("signature") var signature: String? = null,
) : Parcelable
