package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import com.evneren.kinglotto4d.module.bet.model.BetTwoModel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The saved rows of the bet-two screen (GET get-bet-two-info). */
@Parcelize
data class JsonBetTwoInfo(
    @SerializedName("data") val data: BetTwoInfoCover?,
) : RootResponse(), Parcelable

@Parcelize
data class BetTwoInfoCover(
    @SerializedName("details") val details: ArrayList<BetTwoModel>?,
) : Parcelable
