package com.evneren.kinglotto4d.server.body

import com.google.gson.annotations.SerializedName

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Request body for a deposit; all fields default to null, and amount is a String, so no numeric
 * range is checked here.
 */
@Parcelize
data class AddDepositParams(

    @SerializedName("bank_id")
    var bankId: String? = null,

    @SerializedName("payment_gateway_code")
    var paymentGatewayCode: String? = null,

    @SerializedName("amount")
    var amount: String? = null,

    @SerializedName("telco")
    var telco: String? = null,

    @SerializedName("prepaid_pin")
    var prepaidPin: String? = null,

    @SerializedName("receipt")
    var receipt: String? = null,

    @SerializedName("signature")
    var signature: String? = null
) : Parcelable
