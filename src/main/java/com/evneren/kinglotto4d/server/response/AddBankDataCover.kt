package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * All three fields may be null; check them before display or submission.
 */
@Parcelize
data class AddBankDataCover(
    @field:SerializedName("bank_name") val bankName: String?,
    @field:SerializedName("bank_holder_name") val bankHolderName: String?,
    @field:SerializedName("bank_acc_no") val bankAccNo: String?
) : Parcelable
