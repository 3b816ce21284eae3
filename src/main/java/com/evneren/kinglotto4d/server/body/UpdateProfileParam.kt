package com.evneren.kinglotto4d.server.body

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Profile fields are all optional strings, including dob and gender, so any subset can be sent;
 * the keys given to SerializedName must match what the server expects.
 */
@Parcelize
data class UpdateProfileParam(

    @get:JvmName("getDob")
    @set:JvmName("setDob")
    @field:SerializedName("dob") var dob: String? = null,
    @get:JvmName("getGender")
    @set:JvmName("setGender")
    @field:SerializedName("gender") var gender: String? = null,
    @get:JvmName("getName")
    @set:JvmName("setName")
    @field:SerializedName("name") var name: String? = null,
    @get:JvmName("getMobile")
    @set:JvmName("setMobile")
    @field:SerializedName("mobile") var mobile: String? = null,
    @get:JvmName("getEmail")
    @set:JvmName("setEmail")
    @field:SerializedName("email") var email: String? = null

) : Parcelable
