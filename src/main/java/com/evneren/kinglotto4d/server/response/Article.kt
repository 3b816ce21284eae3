/*
 * Holds one article that Gson fills from JSON, with its banner and categories nested as their own
 * types. It is Parcelable so it can travel in a Bundle.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize

/**
 * The properties are read-only and nullable, and the category list may be null or hold null
 * entries.
 */
@Parcelize
data class Article(

    @SerializedName("author") val author: String?,
    @SerializedName("banner") val banner: Banner?,
    @SerializedName("category") val category: ArrayList<Category?>?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("id") val id: Num?,
    @SerializedName("title") val title: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("content") val content: String?

) : Parcelable
