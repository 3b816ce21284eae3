/*
 * Holds one bonus commission entry parsed by Gson from server JSON, with each field bound to its
 * annotated snake_case key.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code; every field is nullable, so keys missing from the JSON
 * stay null.
 */
@Parcelize
data class BonusCommission(
    @field:SerializedName("currency") val currency: String?,
    @field:SerializedName("transaction_type") val transactionType: String?,
    @field:SerializedName("transaction_id") val transactionId: String?,
    @field:SerializedName("amount") val amount: Num?,
    @field:SerializedName("created_at") val createdAt: String?,
    @field:SerializedName("status") val status: String?

) : Parcelable
