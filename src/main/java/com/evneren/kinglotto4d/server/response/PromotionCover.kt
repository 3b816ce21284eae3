package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because the server may omit any key; startDate, endDate and userRankIds
 * stay raw strings, so parsing and rank matching fall to the caller.
 */
@Parcelize
data class PromotionCover(

    @SerializedName("content")
    val content: String?,

    @SerializedName("countdown")
    val countdown: Num?,


    @SerializedName("end_date")
    val endDate: String?,


    @SerializedName("filter_types")
    val filterTypes: ArrayList<String>?,


    @SerializedName("hot_label")
    val hotLabel: Num?,

    @SerializedName("id")
    val id: Num?,


    @SerializedName("image")
    val image: Image?,


    @SerializedName("name")
    val name: String?,


    @SerializedName("promo_content_type")
    val promoContentType: ArrayList<String>?,

    @SerializedName("start_date")
    val startDate: String?,


    @SerializedName("sub_content")
    val subContent: String?,


    @SerializedName("user_rank_ids")
    val userRankIds: String?,


    ) : Parcelable
