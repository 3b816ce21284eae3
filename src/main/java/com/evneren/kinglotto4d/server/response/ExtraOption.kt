/*
 * Holds one server response object, filled from JSON by Gson through the SerializedName keys and
 * passed between Android components as a Parcelable. The suppression lets the Any? and
 * ArrayList<Any?> fields, whose contents have no fixed type, pass the Parcelize type checks.
 */
@file:Suppress("PARCELABLE_TYPE_NOT_SUPPORTED", "PARCELABLE_TYPE_CONTAINS_NOT_SUPPORTED")

package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties. Every property is nullable, so
 * a key missing from the JSON leaves that field null.
 */
@Parcelize
data class ExtraOption(

    @SerializedName("allow_input_bank")
    val allowInputBank: Boolean?,

    @SerializedName("bank_acc_no")
    val bankAccNo: Any?,

    @SerializedName("bank_holder_name")
    val bankHolderName: Any?,

    @SerializedName("bank_name")
    val bankName: Any?,

    @SerializedName("bank_support")
    val bankSupport: ArrayList<Any?>?,

    @SerializedName("crypto_type")
    val cryptoType: Any?,

    @SerializedName("deposit_to")
    val depositTo: String?,

    @SerializedName("gateway_service")
    val gatewayService: Any?,

    @SerializedName("payment_gateway_transaction_type")
    val paymentGatewayTransactionType: ArrayList<Any?>?
) : Parcelable
