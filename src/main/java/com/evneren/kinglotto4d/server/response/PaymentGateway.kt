/*
 * Holds one payment gateway entry as Gson reads it from a server JSON response, mapping each
 * snake_case key to a camelCase property through @SerializedName. The nested extra_option object
 * is parsed into ExtraOption. @Parcelize generates the Parcelable code, so an instance can be
 * passed in a Bundle or Intent.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName

import android.os.Parcelable

import com.evneren.kinglotto4d.common.model.Num

import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentGateway(

    @SerializedName("api_provider")
    val apiProvider: String?,

    @SerializedName("created_at")
    val createdAt: String?,

    @SerializedName("currencies")
    val currencies: String?,

    @SerializedName("extra_option")
    val extraOption: ExtraOption?,

    @SerializedName("gateway_code")
    val gatewayCode: String?,

    @SerializedName("icon_image")
    val iconImage: String?,

    @SerializedName("id")
    val id: Num?,

    @SerializedName("image")
    val image: String?,

    @SerializedName("inactive_currencies")
    val inactiveCurrencies: String?,

    @SerializedName("last_modified_by")
    val lastModifiedBy: Num?,

    @SerializedName("max_amount")
    val maxAmount: Num?,

    @SerializedName("min_amount")
    val minAmount: Num?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("status")
    val status: String?,

    @SerializedName("supported_bank")
    val supportedBank: ArrayList<String>?,

    @SerializedName("type")
    val type: String?,

    @SerializedName("updated_at")
    val updatedAt: String?
) : Parcelable
