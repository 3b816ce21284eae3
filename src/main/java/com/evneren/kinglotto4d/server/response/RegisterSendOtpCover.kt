package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Response to an OTP send during registration. Every field is nullable, so a missing key yields
 * null rather than failing the parse.
 */
@Parcelize
data class RegisterSendOtpCover(
    @SerializedName("status") val status: String?,
    @SerializedName("verify_prefix") val verifyPrefix: String?,
    @SerializedName("countdown") val countdown: Num?,
    @SerializedName("telegram_url") val telegramUrl: String?,
) : Parcelable
