/*
 * Mutable error details, each field null by default.
 */
package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Has no JSON key annotations, so Gson would match property names.
 */
@Parcelize
data class ErrorInfo(
    var errorMessage: String? = null,
    var errorMessageId: Int? = null,
    var code: Int? = null,
    var error: GeneralError? = null
) : Parcelable
