/*
 * Describes one product record from a server JSON response. Each nullable property maps to its
 * snake_case key.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize

/**
 * Timestamps stay as raw strings, and numeric fields use the shared Num type. Parcelize writes
 * every property, so a whole Product can travel in a Bundle or Intent.
 */
@Parcelize
data class Product(
    @b_2("created_at") val createdAt: String?,
    @b_2("currencies") val currencies: String?,
    @b_2("game") val game: Num?,
    @b_2("id") val id: Num?,
    @b_2("last_modified_by") val lastModifiedBy: Num?,
    @b_2("main") val main: Num?,
    @b_2("name") val name: String?,
    @b_2("status") val status: String?,
    @b_2("transfer_in") val transferIn: Num?,
    @b_2("transfer_out") val transferOut: Num?,
    @b_2("updated_at") val updatedAt: String?,
    @b_2("wallet") val wallet: String?,
) : Parcelable
