package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Each property holds the messages for one request field, keyed by the name in its SerializedName
 * annotation; "general" carries messages not tied to a field. Every list defaults to empty but is
 * nullable, so readers must handle both null and empty. Note bankId reads the "bank_name" key.
 * Parcelize generates the Parcelable code, letting this travel in a Bundle or Intent.
 */
@Parcelize
data class GeneralError(
@SerializedName("general") var general: ArrayList<String>? = arrayListOf(),
@SerializedName("username") var username: ArrayList<String>? = arrayListOf(),
@SerializedName("name") var name: ArrayList<String>? = arrayListOf(),
@SerializedName("mobile") var mobile: ArrayList<String>? = arrayListOf(),
@SerializedName("email") var email: ArrayList<String>? = arrayListOf(),
@SerializedName("password") var password: ArrayList<String>? = arrayListOf(),
@SerializedName("confirm_password") var confirmPassword: ArrayList<String>? = arrayListOf(),
@SerializedName("user_id") var userId: ArrayList<String>? = arrayListOf(),
@SerializedName("dob") var dob: ArrayList<String>? = arrayListOf(),
@SerializedName("gender") var gender: ArrayList<String>? = arrayListOf(),
@SerializedName("ref_code") var refCode: ArrayList<String>? = arrayListOf(),
@SerializedName("receipt") var receipt: ArrayList<String>? = arrayListOf(),
@SerializedName("amount") var amount: ArrayList<String>? = arrayListOf(),
@SerializedName("bank_name") var bankId: ArrayList<String>? = arrayListOf(),
@SerializedName("bank_holder_name") var bankHolderName: ArrayList<String>? = arrayListOf(),
@SerializedName("bank_acc_no") var bankAccountNo: ArrayList<String>? = arrayListOf(),
@SerializedName("current_password") var currentPassword: ArrayList<String>? = arrayListOf(),
@SerializedName("otp") var otp: ArrayList<String>? = arrayListOf(),
@SerializedName("product_id") var productId: ArrayList<String>? = arrayListOf(),
@SerializedName("provider") var provider: ArrayList<String>? = arrayListOf(),
@SerializedName("planName") var planName: ArrayList<String>? = arrayListOf(),
@SerializedName("affiliate_group") var affiliateGroup: ArrayList<String>? = arrayListOf()
) : Parcelable
