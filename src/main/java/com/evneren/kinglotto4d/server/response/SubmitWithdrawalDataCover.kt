package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Withdrawal result carrying wallet and balance, both nullable when the key is missing.
 */
@Parcelize
data class SubmitWithdrawalDataCover(
    @SerializedName("wallet") val wallet: String?,
    @SerializedName("balance") val balance: Num?,
) : Parcelable
