package com.evneren.kinglotto4d.server.response

import S5.b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Both fields are nullable, so either may be absent.
 */
@Parcelize
data class VerifyMessage(
    @b_2("email") val email: String?,
    @b_2("mobile") val mobile: String?
) : Parcelable
