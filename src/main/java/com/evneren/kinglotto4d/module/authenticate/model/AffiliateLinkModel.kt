/*
 * Parcelable holder for a nullable referral code and affiliate group id, both mutable.
 */
package com.evneren.kinglotto4d.module.authenticate.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AffiliateLinkModel(
    var refCode: String? = null,
    var affiliateGroupId: String? = null,
) : Parcelable
