/*
 * Wraps one nullable FCM token, which Gson writes under the fcm_token key.
 */
package com.evneren.kinglotto4d.server.body

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateFcmParams(
    @get:JvmName("getFcmToken")
    @set:JvmName("setFcmToken")
    @field:b_2("fcm_token") var fcmToken: String? = null,
) : Parcelable
