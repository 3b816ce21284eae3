/*
 * Carries the wallet and balance returned after a withdrawal submission, both nullable and
 * Parcelable.
 */
package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonField

@Parcelize
data class SubmitWithdrawalDataCover(
    @JsonField("wallet") val wallet: String?,
    @JsonField("balance") val balance: Num?,
) : Parcelable
