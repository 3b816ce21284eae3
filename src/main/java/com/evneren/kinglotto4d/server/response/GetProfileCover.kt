package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, so a partial profile response still parses; verifyMobile null is
 * neither true nor false.
 */
@Parcelize
data class GetProfileCover(

    @SerializedName("user") val user: User?,
    @SerializedName("user_banks") val userBanks: ArrayList<UserBank>?,
    @SerializedName("verify_message") val verifyMessage: VerifyMessage?,
    @SerializedName("verify_mobile") val verifyMobile: Boolean?,
    @SerializedName("social") val social: String?

) : Parcelable
