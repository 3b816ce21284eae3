/*
 * Carries the referral_user_list JSON object as a nullable ReferralUserList, so callers must
 * handle its absence.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetDownlineCover(
    @b_2("referral_user_list") val referralUserList: ReferralUserList?
) : Parcelable
