/*
 * Maps a referral JSON response to a nullable referrer link and user, and is Parcelable so Android
 * components can pass it whole.
 */
package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

@Parcelize
data class ReferralCover(
    @field:b_2("referrer_link") val referrerLink: String?,
    @field:b_2("user") val user: ReferralUser?
) : Parcelable
