/*
 * Holds one app-version record that Gson fills from snake_case JSON keys. It carries the latest,
 * forced-update and forced-uninstall version strings and the APK link, and it is Parcelable so it
 * can travel in a Bundle.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize

/**
 * Every property is a nullable var, so a key missing from the JSON is left null and the field can
 * still be changed after parsing.
 */
@Parcelize
data class AppVersionCover(
    @SerializedName("created_at") var createdAt: String?,
    @SerializedName("currency") var currency: String?,
    @SerializedName("filename") var filename: String?,
    @SerializedName("force_uninstall_ver") var forceUninstallVer: String?,
    @SerializedName("force_update_ver") var forceUpdateVer: String?,
    @SerializedName("id") var id: Num?,
    @SerializedName("latest_apk_link") var latestApkLink: String?,
    @SerializedName("latest_ver") var latestVer: String?,
    @SerializedName("platform") var platform: String?,
    @SerializedName("updated_at") var updatedAt: String?,
    @SerializedName("extra_link") var extraLink: String?

): Parcelable
