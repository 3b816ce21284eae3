package com.evneren.kinglotto4d.server.body

import com.google.gson.annotations.SerializedName as b_2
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
    @field:b_2("dob") var dob: String? = null,
    @get:JvmName("getGender")
    @set:JvmName("setGender")
    @field:b_2("gender") var gender: String? = null,
    @get:JvmName("getName")
    @set:JvmName("setName")
    @field:b_2("name") var name: String? = null,
    @get:JvmName("getMobile")
    @set:JvmName("setMobile")
    @field:b_2("mobile") var mobile: String? = null,
    @get:JvmName("getEmail")
    @set:JvmName("setEmail")
    @field:b_2("email") var email: String? = null

) : Parcelable
