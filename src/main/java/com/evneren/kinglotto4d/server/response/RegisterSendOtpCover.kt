/*
 * Carries the parsed server reply to a registration OTP send request.
 */
package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonField

/**
 * All fields are nullable, so a reply missing any key still parses.
 */
@Parcelize
data class RegisterSendOtpCover(
    @JsonField("status") val status: String?,
    @JsonField("verify_prefix") val verifyPrefix: String?,
    @JsonField("countdown") val countdown: Num?,
    @JsonField("telegram_url") val telegramUrl: String?,
) : Parcelable
