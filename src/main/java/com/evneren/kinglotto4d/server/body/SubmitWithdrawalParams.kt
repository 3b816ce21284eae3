package com.evneren.kinglotto4d.server.body

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Request body for a withdrawal; every field defaults to null, so an empty instance can be built
 * and filled in later. Amount is carried as text, not a number.
 */
@Parcelize
data class SubmitWithdrawalParams(
    @get:JvmName("getUserBankId")
    @set:JvmName("setUserBankId")
    @field:SerializedName("user_bank_id") var userBankId: String? = null,
    @get:JvmName("getAmount")
    @set:JvmName("setAmount")
    @field:SerializedName("amount") var amount: String? = null,
    @get:JvmName("getSignature")
    @set:JvmName("setSignature")
    @field:SerializedName("signature") var signature: String? = null,
) : Parcelable
