/*
 * Error body that Gson reads from the "error", "message" and "code" keys, each null when absent.
 */
package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

/**
 * Open, so other classes can extend it.
 */
@Parcelize
open class ErrorResponse(

    @b_2("error") var error: GeneralError? = null,
    @b_2("message") var message: String? = null,
    @b_2("code") var code: Int? = null

) : Parcelable
