package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize

/**
 * The end_date property keeps the JSON key's snake_case name, unlike the camelCase fields
 * elsewhere. All fields are nullable, so callers must handle any one being absent.
 */
@Parcelize
data class Announcements(
    @SerializedName("id")
    val id: Num?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("content")
    val content: String?,
    @SerializedName("image")
    val image: Image?,
    @SerializedName("video")
    val video: String?,
    @SerializedName("end_date")
    val end_date: String?,
    @SerializedName("countdown")
    val countdown: Boolean?,
    @SerializedName("timestamp")
    val timestamp: Num?
) : Parcelable
