/*
 * Wraps one nullable config string, which Gson reads from the "normal" key.
 */
package com.evneren.kinglotto4d.server.remote_config

import com.google.gson.annotations.SerializedName as b_2

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class RemoteConfigData(
    @field:b_2("normal") val normal: String?
) : Parcelable
