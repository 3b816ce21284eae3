/*
 * Reads a bank option's id and name from JSON through Gson and makes the pair Parcelable.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BankOption(
    @b_2("id") val id: String?,
    @b_2("name") val name: String?,
) : Parcelable
