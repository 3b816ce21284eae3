/*
 * Bundles deposit option lists read from one JSON object, where paymentGatewayList and
 * telcoGatewayList keys are camelCase unlike amount_option.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize
import java.util.ArrayList

/**
 * Any list may be null; only amountOption, banks and paymentGatewayList may also hold null
 * elements.
 */
@Parcelize
data class DepositMasterDataCover(

    @SerializedName("amount_option")
    val amountOption: ArrayList<Num?>?,

    @SerializedName("banks")
    val banks: ArrayList<Bank?>?,

    @SerializedName("paymentGatewayList")
    val paymentGatewayList: ArrayList<PaymentGateway?>?,

    @SerializedName("products")
    val products: ArrayList<Product>?,

    @SerializedName("telcoGatewayList")
    val telcoGatewayList: ArrayList<TelcoGateway>?

) : Parcelable
