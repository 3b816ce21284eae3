/*
 * A @Parcelize data holder that carries an affiliate group's entries, its name, a username and an
 * encoded user id.
 */
package com.evneren.kinglotto4d.module.affiliate.model

import android.os.Parcelable
import com.evneren.kinglotto4d.server.response.GetAffiliateGroupData
import kotlinx.parcelize.Parcelize

@Parcelize
data class AffiliateGroupModel(
    val arrayList: ArrayList<GetAffiliateGroupData?>,
    val groupName: String?,
    val username: String?,
    val encodedUserId: String?
) : Parcelable
