/*
 * Carries a withdrawal request as three nullable strings that Gson writes under snake_case keys
 * such as user_bank_id.
 */
package com.evneren.kinglotto4d.server.body

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Amount is typed as a String, so Gson sends it as a JSON string and not as a number; Parcelize
 * generates the Parcelable code.
 */
@Parcelize
data class SubmitWithdrawalParams(
    @get:JvmName("getUserBankId")
    @set:JvmName("setUserBankId")
    @field:b_2("user_bank_id") var userBankId: String? = null,
    @get:JvmName("getAmount")
    @set:JvmName("setAmount")
    @field:b_2("amount") var amount: String? = null,
    @get:JvmName("getSignature")
    @set:JvmName("setSignature")
    @field:b_2("signature") var signature: String? = null,
) : Parcelable
