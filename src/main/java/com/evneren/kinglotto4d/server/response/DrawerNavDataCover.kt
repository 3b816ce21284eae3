/*
 * Wraps the drawer_nav_list JSON object in a nullable, parcelable DrawerNavList.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DrawerNavDataCover(
    @SerializedName("drawer_nav_list")
    val drawerNavList: DrawerNavList?
) : Parcelable
