/*
 * Holds one wallet as the server returns it: Gson fills each property from the snake_case key in
 * its annotation, and @Parcelize generates the Parcelable code so it can travel in a Bundle or
 * Intent.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2

import android.os.Parcelable

import com.evneren.kinglotto4d.common.model.Num

import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletBalanceCover(

    @b_2("balance") val balance: Num?,
    @b_2("created_at") val createdAt: String?,
    @b_2("currencies") val currencies: String?,
    @b_2("game") val game: Num?,
    @b_2("id") val id: Num?,
    @b_2("last_modified_by") val lastModifiedBy: Num?,
    @b_2("main") val main: Num?,
    @b_2("name") val name: String?,
    @b_2("status") val status: String?,
    @b_2("transfer_in") val transferIn: Num?,
    @b_2("transfer_out") val transferOut: Num?,
    @b_2("turnover") val turnover: Num?,
    @b_2("updated_at") val updatedAt: String?,
    @b_2("wallet") val wallet: String?,
    @b_2("wallet_img") val walletImg: String?,
    @b_2("wallet_name") val walletName: String?,
    @b_2("currency") val currency: String?,
    @b_2("last_transactions") val lastTransactions: ArrayList<LastTransactions?>?

) : Parcelable
