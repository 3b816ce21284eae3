/*
 * Holds one user record from the server as a Parcelable data class that Gson fills from JSON and
 * that Android can pass between components. Each property is tied to a snake_case JSON key through
 * the aliased SerializedName annotation. Parcelize generates the parcel code. The suppression
 * silences the plugin's checks on property types it cannot prove parcelable, such as the Any?
 * fields.
 */
@file:Suppress("PARCELABLE_TYPE_NOT_SUPPORTED", "PARCELABLE_TYPE_CONTAINS_NOT_SUPPORTED")

package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable, so a key that is absent or null in the JSON leaves that property
 * null. The field: target puts each annotation on the backing field, where Gson reads it. The Any?
 * properties take whatever Gson builds for that value, such as a String, a Double or a map. The
 * property names are free to differ from the keys, as packageName does for package.
 */
@Parcelize
data class User(
    @field:b_2("admin_remark") val adminRemark: Any?,
    @field:b_2("aff_rank") val affRank: Any?,
    @field:b_2("affiliate_group_id") val affiliateGroupId: Any?,
    @field:b_2("auto_transfer") val autoTransfer: Num?,
    @field:b_2("benefit_setting") val benefitSetting: String?,
    @field:b_2("browser") val browser: String?,
    @field:b_2("country") val country: String?,
    @field:b_2("created_at") val createdAt: String?,
    @field:b_2("currency") val currency: String?,
    @field:b_2("custom_benefit") val customBenefit: String?,
    @field:b_2("dob") val dob: String?,
    @field:b_2("email") val email: String?,
    @field:b_2("email_verified_at") val emailVerifiedAt: String?,
    @field:b_2("first_deposit_date") val firstDepositDate: String?,
    @field:b_2("gender") val gender: String?,
    @field:b_2("id") val id: Num?,
    @field:b_2("lang") val lang: String?,
    @field:b_2("last_deposit_date") val lastDepositDate: String?,
    @field:b_2("last_login_at") val lastLoginAt: String?,
    @field:b_2("last_login_ip") val lastLoginIp: String?,
    @field:b_2("legend_status") val legendStatus: String?,
    @field:b_2("login_api_token") val loginApiToken: String?,
    @field:b_2("manual_verified") val manualVerified: Num?,
    @field:b_2("manual_verified_by") val manualVerifiedBy: Num?,
    @field:b_2("mobile") val mobile: String?,
    @field:b_2("mobile_verification_code") val mobileVerificationCode: String?,
    @field:b_2("mobile_verified_at") val mobileVerifiedAt: String?,
    @field:b_2("name") val name: String?,
    @field:b_2("os") val os: String?,
    @field:b_2("rank") val rank: Num?,
    @field:b_2("ref") val ref: Num?,
    @field:b_2("ref_code") val refCode: String?,
    @field:b_2("referral_source") val referralSource: String?,
    @field:b_2("status") val status: String?,
    @field:b_2("updated_at") val updatedAt: String?,
    @field:b_2("user_type") val userType: String?,
    @field:b_2("username") val username: String?,
    @field:b_2("package") val packageName: String?
) : Parcelable
