package com.evneren.kinglotto4d.server.body

import com.google.gson.annotations.SerializedName

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Request body for adding a bank account; the property bankId is sent under the key bank_name, not
 * bank_id.
 */
@Parcelize
data class AddBankParams(

    @SerializedName("bank_name")
    var bankId: String? = null,

    @SerializedName("bank_holder_name")
    var bankHolderName: String? = null,

    @SerializedName("bank_acc_no")
    var bankAccountNo: String? = null,

    @SerializedName("signature")
    var signature: String? = null

) : Parcelable
