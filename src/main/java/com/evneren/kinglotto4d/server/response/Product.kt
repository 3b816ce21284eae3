package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable. The timestamps, currencies and status stay raw strings, and numeric ids
 * and flags use Num.
 */
@Parcelize
data class Product(
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("currencies") val currencies: String?,
    @SerializedName("game") val game: Num?,
    @SerializedName("id") val id: Num?,
    @SerializedName("last_modified_by") val lastModifiedBy: Num?,
    @SerializedName("main") val main: Num?,
    @SerializedName("name") val name: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("transfer_in") val transferIn: Num?,
    @SerializedName("transfer_out") val transferOut: Num?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("wallet") val wallet: String?,
) : Parcelable
