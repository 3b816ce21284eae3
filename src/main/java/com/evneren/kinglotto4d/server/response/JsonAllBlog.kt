/*
 * Gson maps the "data" key to the blog cover, which is null when absent.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize makes this RootResponse subclass passable through an Android Parcel.
 */
@Parcelize
data class JsonAllBlog(
    @b_2("data") val data: AllBlogCover?,

    ) : RootResponse(), Parcelable
