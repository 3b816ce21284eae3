/*
 * Holds one package record that Gson fills from JSON, each property bound to its snake_case key,
 * and that the parcelize plugin makes Parcelable so it can be passed between Android components.
 * Every server field is nullable, so a key the response lacks stays null.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The last property has no JSON key and is a var, so it can be set after parsing, and it is
 * written into the parcel along with the server fields.
 */
@Parcelize
data class Package(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("first_position")
    val firstPosition: ArrayList<String>?,
    @SerializedName("second_position")
    val secondPosition: ArrayList<String>?,
    @SerializedName("third_position")
    val thirdPosition: ArrayList<String>?,
    @SerializedName("special")
    val special: ArrayList<String>?,
    @SerializedName("consolation")
    val consolation: ArrayList<String>?,
    @SerializedName("rebate")
    val rebate: ArrayList<String>?,
    @SerializedName("downline_one")
    val downlineOne: ArrayList<String>?,
    @SerializedName("downline_two")
    val downlineTwo: ArrayList<String>?,
    // Holds drawable IDs of the provider images
    var providerImageDrawableIdList: List<Int?> = ArrayList(),
    ) : Parcelable
