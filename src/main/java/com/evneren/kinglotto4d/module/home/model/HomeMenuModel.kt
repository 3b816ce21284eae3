/*
 * Parcelable menu entry holding label id, icon drawable id and its HomeMenuType.
 */
package com.evneren.kinglotto4d.module.home.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.home.HomeMenuType

@Parcelize
data class HomeMenuModel(
    val labelId: Int,
    val iconDrawableId: Int,
    val type: HomeMenuType,
) : Parcelable
