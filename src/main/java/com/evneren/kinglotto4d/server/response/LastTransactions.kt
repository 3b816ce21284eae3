/*
 * Gson reads one recent transaction from the reply, keeping every field as a nullable String
 * exactly as sent.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LastTransactions(
    @b_2("created_at") val createdAt: String?,
    @b_2("transaction_type") val transactionType: String?,
    @b_2("amount") val amount: String?,
    @b_2("type") val type: String?,
) : Parcelable {
    override fun toString(): String {
        return "LastTransactions(createdAt=$createdAt, transactionType=$transactionType, amount=$amount, type=$type)"
    }
}
