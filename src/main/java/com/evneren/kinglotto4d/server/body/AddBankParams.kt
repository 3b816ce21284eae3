/*
 * Parcelable request body for adding a bank account; the bankId property is sent under the JSON
 * key bank_name.
 */
package com.evneren.kinglotto4d.server.body

import com.google.gson.annotations.SerializedName as b_2

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AddBankParams(

    @b_2("bank_name")
    var bankId: String? = null,

    @b_2("bank_holder_name")
    var bankHolderName: String? = null,

    @b_2("bank_acc_no")
    var bankAccountNo: String? = null,

    @b_2("signature")
    var signature: String? = null

) : Parcelable
