package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Open rather than data, so there is no generated equals or copy; subclasses share these fields.
 */
@Parcelize
open class ErrorResponse(

    @SerializedName("error") var error: GeneralError? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("code") var code: Int? = null

) : Parcelable
