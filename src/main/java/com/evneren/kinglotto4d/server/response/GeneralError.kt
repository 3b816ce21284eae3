package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as FieldName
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
@FieldName("general") var general: ArrayList<String>? = arrayListOf(),
@FieldName("username") var username: ArrayList<String>? = arrayListOf(),
@FieldName("name") var name: ArrayList<String>? = arrayListOf(),
@FieldName("mobile") var mobile: ArrayList<String>? = arrayListOf(),
@FieldName("email") var email: ArrayList<String>? = arrayListOf(),
@FieldName("password") var password: ArrayList<String>? = arrayListOf(),
@FieldName("confirm_password") var confirmPassword: ArrayList<String>? = arrayListOf(),
@FieldName("user_id") var userId: ArrayList<String>? = arrayListOf(),
@FieldName("dob") var dob: ArrayList<String>? = arrayListOf(),
@FieldName("gender") var gender: ArrayList<String>? = arrayListOf(),
@FieldName("ref_code") var refCode: ArrayList<String>? = arrayListOf(),
@FieldName("receipt") var receipt: ArrayList<String>? = arrayListOf(),
@FieldName("amount") var amount: ArrayList<String>? = arrayListOf(),
@FieldName("bank_name") var bankId: ArrayList<String>? = arrayListOf(),
@FieldName("bank_holder_name") var bankHolderName: ArrayList<String>? = arrayListOf(),
@FieldName("bank_acc_no") var bankAccountNo: ArrayList<String>? = arrayListOf(),
@FieldName("current_password") var currentPassword: ArrayList<String>? = arrayListOf(),
@FieldName("otp") var otp: ArrayList<String>? = arrayListOf(),
@FieldName("product_id") var productId: ArrayList<String>? = arrayListOf(),
@FieldName("provider") var provider: ArrayList<String>? = arrayListOf(),
@FieldName("planName") var planName: ArrayList<String>? = arrayListOf(),
@FieldName("affiliate_group") var affiliateGroup: ArrayList<String>? = arrayListOf()
) : Parcelable
