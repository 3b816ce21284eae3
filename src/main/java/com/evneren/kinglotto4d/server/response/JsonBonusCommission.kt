/*
 * Gson maps the "data" key of the bonus commission response into a nullable cover.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize supplies the Parcelable implementation.
 */
@Parcelize
data class JsonBonusCommission(
    @b_2("data") val data: BonusCommissionCover?,
) : RootResponse(), Parcelable
