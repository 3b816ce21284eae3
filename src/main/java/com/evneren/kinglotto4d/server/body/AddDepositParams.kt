/*
 * Deposit request body combining bank, payment-gateway and prepaid-card fields in one parcelable
 * class.
 */
package com.evneren.kinglotto4d.server.body

import com.google.gson.annotations.SerializedName as b_2

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Gson's defaults omit null fields, so callers fill only those they need; amount travels as a
 * string.
 */
@Parcelize
data class AddDepositParams(

    @b_2("bank_id")
    var bankId: String? = null,

    @b_2("payment_gateway_code")
    var paymentGatewayCode: String? = null,

    @b_2("amount")
    var amount: String? = null,

    @b_2("telco")
    var telco: String? = null,

    @b_2("prepaid_pin")
    var prepaidPin: String? = null,

    @b_2("receipt")
    var receipt: String? = null,

    @b_2("signature")
    var signature: String? = null
) : Parcelable
