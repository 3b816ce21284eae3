/*
 * Gson-read wrapper around one referral user list, made Parcelable for passing between components.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as FieldName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyReferralUserCover (
    @FieldName("referral_user_list") val referralUserList: ReferralUserList?,
): Parcelable
