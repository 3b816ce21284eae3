package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize

@Parcelize
data class User(
    @field:SerializedName("admin_remark") val adminRemark: Any?,
    @field:SerializedName("aff_rank") val affRank: Any?,
    @field:SerializedName("affiliate_group_id") val affiliateGroupId: Any?,
    @field:SerializedName("auto_transfer") val autoTransfer: Num?,
    @field:SerializedName("benefit_setting") val benefitSetting: String?,
    @field:SerializedName("browser") val browser: String?,
    @field:SerializedName("country") val country: String?,
    @field:SerializedName("created_at") val createdAt: String?,
    @field:SerializedName("currency") val currency: String?,
    @field:SerializedName("custom_benefit") val customBenefit: String?,
    @field:SerializedName("dob") val dob: String?,
    @field:SerializedName("email") val email: String?,
    @field:SerializedName("email_verified_at") val emailVerifiedAt: String?,
    @field:SerializedName("first_deposit_date") val firstDepositDate: String?,
    @field:SerializedName("gender") val gender: String?,
    @field:SerializedName("id") val id: Num?,
    @field:SerializedName("lang") val lang: String?,
    @field:SerializedName("last_deposit_date") val lastDepositDate: String?,
    @field:SerializedName("last_login_at") val lastLoginAt: String?,
    @field:SerializedName("last_login_ip") val lastLoginIp: String?,
    @field:SerializedName("legend_status") val legendStatus: String?,
    @field:SerializedName("login_api_token") val loginApiToken: String?,
    @field:SerializedName("manual_verified") val manualVerified: Num?,
    @field:SerializedName("manual_verified_by") val manualVerifiedBy: Num?,
    @field:SerializedName("mobile") val mobile: String?,
    @field:SerializedName("mobile_verification_code") val mobileVerificationCode: String?,
    @field:SerializedName("mobile_verified_at") val mobileVerifiedAt: String?,
    @field:SerializedName("name") val name: String?,
    @field:SerializedName("os") val os: String?,
    @field:SerializedName("rank") val rank: Num?,
    @field:SerializedName("ref") val ref: Num?,
    @field:SerializedName("ref_code") val refCode: String?,
    @field:SerializedName("referral_source") val referralSource: String?,
    @field:SerializedName("status") val status: String?,
    @field:SerializedName("updated_at") val updatedAt: String?,
    @field:SerializedName("user_type") val userType: String?,
    @field:SerializedName("username") val username: String?,
    @field:SerializedName("package") val packageName: String?
) : Parcelable
