/*
 * Maps the user, user_banks, verify_message, verify_mobile and social JSON keys of a profile reply
 * to nullable Parcelable fields.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetProfileCover(

    @b_2("user") val user: User?,
    @b_2("user_banks") val userBanks: ArrayList<UserBank>?,
    @b_2("verify_message") val verifyMessage: VerifyMessage?,
    @b_2("verify_mobile") val verifyMobile: Boolean?,
    @b_2("social") val social: String?

) : Parcelable
