package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, so a value that is absent stays null instead of failing construction.
 * Callers must null-check each one. Parcelize lets instances travel in a Bundle or Intent between
 * Android components.
 */
@Parcelize
data class UserBank(
    @SerializedName("bank_acc_no") val bankAccNo: String?,
    @SerializedName("bank_holder_name") val bankHolderName: String?,
    @SerializedName("bank_name") val bankName: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("crypto_conversion_id") val cryptoConversionId: String?,
    @SerializedName("crypto_memo") val cryptoMemo: String?,
    @SerializedName("crypto_qr_image") val cryptoQrImage: String?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("id") val id: Num?,
    @SerializedName("remark") val remark: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("user_id") val userId: Num?,

    ) : Parcelable
