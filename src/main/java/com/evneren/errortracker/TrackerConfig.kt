/*
 * Holds package, version, endpoint, credential and log-flag settings as one Parcelable value.
 */
package com.evneren.errortracker

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrackerConfig(
    val packageId: String,
    val appVersion: String,
    val apiEndpoint: String,
    val credential: String,
    val showLog: Boolean
) : Parcelable
