/*
 * Carries the promo_contents JSON array as a Parcelable, so it can be passed between Android
 * components.
 */
package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

/**
 * Both the list and its entries may be null.
 */
@Parcelize
data class PromoContents(

    @b_2("promo_contents")
    val data: ArrayList<PromotionCover?>?,


    ) : Parcelable
