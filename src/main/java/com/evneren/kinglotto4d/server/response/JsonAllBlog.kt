package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code; data is nullable, so readers of the blog payload must
 * handle null.
 */
@Parcelize
data class JsonAllBlog(
    @SerializedName("data") val data: AllBlogCover?,

    ) : RootResponse(), Parcelable
