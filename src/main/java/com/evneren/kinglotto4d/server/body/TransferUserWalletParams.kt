/*
 * Carries a wallet transfer request of target mobile, amount and target id, all nullable strings
 * that default to null, so any of them may be left unset.
 */
package com.evneren.kinglotto4d.server.body

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The JvmName annotations fix the Java accessor names to getX and setX.
 */
@Parcelize
data class TransferUserWalletParams(
    @get:JvmName("getTargetMobile")
    @set:JvmName("setTargetMobile")
    @field:b_2("target_mobile") var targetMobile: String? = null,
    @get:JvmName("getAmount")
    @set:JvmName("setAmount")
    @field:b_2("amount") var amount: String? = null,
    @get:JvmName("getTargetId")
    @set:JvmName("setTargetId")
    @field:b_2("target_id") var targetId: String? = null,
) : Parcelable
