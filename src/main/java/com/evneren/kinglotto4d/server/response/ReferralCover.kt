package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Referral response pairing the referrer link with its user. Either value stays null when the
 * payload omits it.
 */
@Parcelize
data class ReferralCover(
    @field:SerializedName("referrer_link") val referrerLink: String?,
    @field:SerializedName("user") val user: ReferralUser?
) : Parcelable
