/*
 * Gson response whose "data" key maps to a nullable deposit cover, parcelable for passing between
 * components.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor property.
 */
@Parcelize
data class JsonAddPaymentGatewayDeposit(
    @b_2("data") val data: PaymentGatewayDepositCover?,
) : RootResponse(), Parcelable
