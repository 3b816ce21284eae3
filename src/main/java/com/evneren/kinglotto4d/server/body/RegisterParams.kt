/*
 * Holds sign-up form data as one JSON body. Each property is written under the key in its
 * SerializedName, so confirmPassword goes out as password_confirmation. Every field is a nullable
 * String defaulting to null, so the object can be built empty and filled in steps.
 */
package com.evneren.kinglotto4d.server.body

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes all twelve properties to a Parcel in constructor order, so the form can be
 * passed between screens.
 */
@Parcelize
data class RegisterParams(
    @SerializedName("password") var password: String? = null,
    @SerializedName("password_confirmation") var confirmPassword: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("mobile") var mobile: String? = null,
    @SerializedName("dob") var dob: String? = null,
    @SerializedName("signature") var signature: String? = null,
    @SerializedName("country_code") var countryCode: String? = null,
    @SerializedName("fcm_token") var fcmToken: String? = null,
    @SerializedName("otp") var otp: String? = null,
    @SerializedName("ref_code") var refCode: String? = null,
    @SerializedName("affiliate_group_id") var affiliateGroupId: String? = null,
) : Parcelable {}
