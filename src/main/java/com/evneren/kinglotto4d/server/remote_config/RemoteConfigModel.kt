package com.evneren.kinglotto4d.server.remote_config

import com.google.gson.annotations.SerializedName

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Each entry is optional and may be null when its key is missing from the payload.
 */
@Parcelize
data class RemoteConfigModel(
    @field:SerializedName("api_version") val apiVersion: RemoteConfigData?,
    @field:SerializedName("domain") val domain: RemoteConfigData?,
    @field:SerializedName("protocols") val protocols: RemoteConfigData?
) : Parcelable
