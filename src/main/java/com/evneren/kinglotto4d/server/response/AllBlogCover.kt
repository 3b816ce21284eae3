/*
 * Carries blog articles and their categories from one JSON response, and is Parcelable so it can
 * be passed between Android components.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AllBlogCover(
    @b_2("articles")
    val articles: ArrayList<Article?>?,
    @b_2("categories")
    val categories: ArrayList<Category?>?
) : Parcelable
