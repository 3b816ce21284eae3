/*
 * Carries a bank name, holder name and account number, each a nullable string that Gson maps from
 * a snake_case key.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AddBankDataCover(
    @field:b_2("bank_name") val bankName: String?,
    @field:b_2("bank_holder_name") val bankHolderName: String?,
    @field:b_2("bank_acc_no") val bankAccNo: String?
) : Parcelable
