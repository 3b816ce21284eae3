/*
 * Holds server settings parsed by Gson: about, privacy and terms page links, an affiliate flag, a
 * scrolling message and two ContactUs lists; Parcelize lets it travel between Android components.
 */
package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property and every list element is nullable, so a key absent from the JSON reads as null.
 */
@Parcelize
data class CmsDataCover(
    @SerializedName("about_us_url") val aboutUsUrl: String?,
    @SerializedName("is_affiliate") val isAffiliate: Boolean?,
    @SerializedName("live_chat_url") val liveChatUrl: ArrayList<ContactUs?>?,
    @SerializedName("contact_us") val contactUs: ArrayList<ContactUs?>?,
    @SerializedName("privacy_url") val privacyUrl: String?,
    @SerializedName("scrolling_message") val scrollingMessage: String?,
    @SerializedName("terms_url") val termsUrl: String?,
): Parcelable
