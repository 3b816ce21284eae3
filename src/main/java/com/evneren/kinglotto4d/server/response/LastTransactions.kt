package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LastTransactions(
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("transaction_type") val transactionType: String?,
    @SerializedName("amount") val amount: String?,
    @SerializedName("type") val type: String?,
) : Parcelable {
    override fun toString(): String {
        return "LastTransactions(createdAt=$createdAt, transactionType=$transactionType, amount=$amount, type=$type)"
    }
}
