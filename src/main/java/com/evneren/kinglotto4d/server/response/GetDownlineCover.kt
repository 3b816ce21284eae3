package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Wraps a single nullable ReferralUserList rather than a list; absent key yields null.
 */
@Parcelize
data class GetDownlineCover(
    @SerializedName("referral_user_list") val referralUserList: ReferralUserList?
) : Parcelable
