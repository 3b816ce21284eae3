package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName

import android.os.Parcelable

import com.evneren.kinglotto4d.common.model.Num

import kotlinx.parcelize.Parcelize

/**
 * The withdraw screen's master data: the balance, the user's banks (an empty list when none) and
 * the amount hint.
 */
@Parcelize
data class WithdrawalMasterDataCover(
    @SerializedName("balance") val balance: Num? = null,
    @SerializedName("banks") val banks: ArrayList<WithdrawalBank> = arrayListOf(),
    @SerializedName("withdrawal_placeholder") val withdrawalPlaceholder: String? = null,
    /** The banks a new account may be added at (the add-bank picker). */
    @SerializedName("bank_options") val bankOptions: ArrayList<BankOption> = arrayListOf(),
) : Parcelable
