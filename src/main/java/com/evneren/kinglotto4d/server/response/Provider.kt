/*
 * Maps one provider entry from server JSON, pairing a key and a display label with a Num id.
 */
package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

/**
 * All three fields are nullable.
 */
@Parcelize
data class Provider(

    @b_2("key")
    val key: String?,
    @b_2("label")
    val label: String?,

    @b_2("id")
    val id: Num?,

    ) : Parcelable
