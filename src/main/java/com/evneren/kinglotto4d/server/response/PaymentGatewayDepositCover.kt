/*
 * Wraps the deposit response's payment_gateway_redirect_link, which is null when the key is
 * absent, in a Parcelable holder.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentGatewayDepositCover(

    @SerializedName("payment_gateway_redirect_link")
    val paymentGatewayRedirectLink: String?
) : Parcelable
