/*
 * Describes one telco payment gateway as Gson decodes it from JSON, with each property bound to
 * its snake_case key through SerializedName, and lets the record travel between Android components
 * as a Parcelable. Every property is nullable, so a key that is absent or null leaves that
 * property null.
 */
@file:Suppress("PARCELABLE_TYPE_NOT_SUPPORTED", "PARCELABLE_TYPE_CONTAINS_NOT_SUPPORTED")

package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The file-level suppression silences Parcelize's checks on property types it cannot confirm as
 * parcelable, such as the Any? elements of supportedBank.
 */
@Parcelize
data class TelcoGateway(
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
    val supportedBank: ArrayList<Any?>?,
    @SerializedName("telco_main_options")
    val telcoMainOptions: ArrayList<String?>?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("updated_at")
    val updatedAt: String?
) : Parcelable
