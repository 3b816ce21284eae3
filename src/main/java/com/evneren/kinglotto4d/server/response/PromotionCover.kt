/*
 * Describes one promotion as sent by the server, mapping each JSON key to a property that is
 * nullable, so an absent key reads as null.
 */
package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

/**
 * Dates stay as raw strings and userRankIds is a single string, so any parsing or splitting is
 * left to callers; the numeric fields use Num.
 */
@Parcelize
data class PromotionCover(

    @b_2("content")
    val content: String?,

    @b_2("countdown")
    val countdown: Num?,


    @b_2("end_date")
    val endDate: String?,


    @b_2("filter_types")
    val filterTypes: ArrayList<String>?,


    @b_2("hot_label")
    val hotLabel: Num?,

    @b_2("id")
    val id: Num?,


    @b_2("image")
    val image: Image?,


    @b_2("name")
    val name: String?,


    @b_2("promo_content_type")
    val promoContentType: ArrayList<String>?,

    @b_2("start_date")
    val startDate: String?,


    @b_2("sub_content")
    val subContent: String?,


    @b_2("user_rank_ids")
    val userRankIds: String?,


    ) : Parcelable
