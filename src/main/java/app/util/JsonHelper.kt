package app.util

import com.evneren.kinglotto4d.common.model.Num
import com.evneren.kinglotto4d.common.model.NumAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * JSON conversion with the same Gson settings as the API client (ServiceFactory).
 */
object JsonHelper {
    private val gson: Gson = GsonBuilder()
        .serializeSpecialFloatingPointValues()
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        .serializeNulls().registerTypeAdapter(Num::class.java, NumAdapter())
        .create()

    @JvmStatic
    fun instance(): JsonHelper = this

    @JvmStatic
    fun getGson(): Gson = gson

    fun toJson(value: Any?): String = gson.toJson(value)

    /** Parses [json] as [type]; note the order: the type first. */
    fun fromJson(type: Class<*>, json: String?): Any? = gson.fromJson(json, type)
}
