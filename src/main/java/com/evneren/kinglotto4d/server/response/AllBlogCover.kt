package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Both lists and their elements may be null, so an absent or partial section yields nulls rather
 * than a parse failure.
 */
@Parcelize
data class AllBlogCover(
    @SerializedName("articles")
    val articles: ArrayList<Article?>?,
    @SerializedName("categories")
    val categories: ArrayList<Category?>?
) : Parcelable
