/*
 * Groups the API version, domain and protocols entries of a remote config, each a nested
 * RemoteConfigData.
 */
package com.evneren.kinglotto4d.server.remote_config

import com.google.gson.annotations.SerializedName as b_2

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so each nested RemoteConfigData must also be
 * Parcelable.
 */
@Parcelize
data class RemoteConfigModel(
    @field:b_2("api_version") val apiVersion: RemoteConfigData?,
    @field:b_2("domain") val domain: RemoteConfigData?,
    @field:b_2("protocols") val protocols: RemoteConfigData?
) : Parcelable
