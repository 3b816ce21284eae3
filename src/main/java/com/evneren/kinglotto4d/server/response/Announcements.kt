/*
 * Holds one announcement decoded by Gson, carrying its content, an optional Image and video, and
 * end-date and countdown values.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize

/**
 * end_date keeps the JSON snake_case as its Kotlin name, and every property is nullable.
 */
@Parcelize
data class Announcements(
    @b_2("id")
    val id: Num?,
    @b_2("type")
    val type: String?,
    @b_2("content")
    val content: String?,
    @b_2("image")
    val image: Image?,
    @b_2("video")
    val video: String?,
    @b_2("end_date")
    val end_date: String?,
    @b_2("countdown")
    val countdown: Boolean?,
    @b_2("timestamp")
    val timestamp: Num?
) : Parcelable
