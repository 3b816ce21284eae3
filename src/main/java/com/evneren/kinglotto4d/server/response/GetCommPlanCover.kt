/*
 * Carries the affiliate_group_datas JSON array as a nullable AffiliateGroupData list that can also
 * be written to a Parcel.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetCommPlanCover(
    @b_2("affiliate_group_datas") val affiliateGroupDatas: ArrayList<AffiliateGroupData>?
) : Parcelable
