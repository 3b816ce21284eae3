/*
 * Bet request body carrying custom round data as a string, a numeric bet type and the isABSThreePM
 * flag.
 */
package com.evneren.kinglotto4d.server.body

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlaceBetTwoParam(
    @SerializedName("custom_round_data")
    var customRoundData: String? = null,

    @SerializedName("bet_type")
    var betType: Int? = null,

    @SerializedName("isABSThreePM")
    var isABSThreePM: Boolean? = null,

    ) : Parcelable {
    /**
     * Sets betType to 2; without this call or a direct assignment, betType stays null.
     */
    fun setBetTypeToTwo() {
        betType = 2
    }
}
