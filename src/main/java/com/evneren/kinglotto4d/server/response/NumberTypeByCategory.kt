/*
 * Pairs a category key with its list of Num entries, both read by Gson from JSON.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as FieldName
import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize

/**
 * Either field, and any list element, may be null.
 */
@Parcelize
data class NumberTypeByCategory(
    @FieldName("key") val key: String?,
    @FieldName("number_type") val numberType: ArrayList<Num?>?

    ) : Parcelable
