package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Both lists may be null and may hold null entries, so check each.
 */
@Parcelize
data class DrawerNavList(

    @SerializedName("others") val others : ArrayList<Other?>?,
    @SerializedName("products") val products : ArrayList<EventProduct?>?

) : Parcelable
