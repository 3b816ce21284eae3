/*
 * Open base reply with a server message and code, both defaulting to null when omitted.
 */
package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonField

@Parcelize
open class RootResponse(
    @JsonField("message") var message: String? = null,
    @JsonField("code") var code: Int? = null,
) : Parcelable
