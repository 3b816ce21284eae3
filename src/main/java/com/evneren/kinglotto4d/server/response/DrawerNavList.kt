/*
 * Two nullable lists that Gson reads from the "others" and "products" JSON keys.
 */
package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

/**
 * Either list may also hold null entries.
 */
@Parcelize
data class DrawerNavList(

    @b_2("others") val others : ArrayList<Other?>?,
    @b_2("products") val products : ArrayList<EventProduct?>?

) : Parcelable
