/*
 * Parcelable web page data: a URL and a title id or text.
 */
package com.evneren.kinglotto4d.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BaseWebViewModel(val titleId: Int? = null, val title: String? = null, val url: String? = null) : Parcelable
