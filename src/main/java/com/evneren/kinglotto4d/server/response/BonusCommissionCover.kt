/*
 * Wraps the commission_records object of a server reply; Gson leaves it null when that key is
 * absent.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BonusCommissionCover(
    @field:SerializedName("commission_records") val commissionRecords: CommissionRecords?,

) : Parcelable
