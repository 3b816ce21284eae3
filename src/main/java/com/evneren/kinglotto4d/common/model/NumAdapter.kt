/*
 * Gson adapter that reads a Num from any of three JSON shapes and always writes one shape. An
 * object with a value field, a bare number or a numeric string is accepted. Output is always an
 * object wrapping the double.
 */
package com.evneren.kinglotto4d.common.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class NumAdapter : JsonDeserializer<Num>, JsonSerializer<Num> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Num {
        return when {
            // Object form, as written by serialize, so {"value": 2.5} gives Num(2.5).
            json is JsonObject && json.asJsonObject.has("value") ->
                Num(json.asJsonObject.get("value")?.asDouble ?: throw JsonParseException("Missing 'value' in Num object"))
            json is JsonPrimitive && json.asJsonPrimitive.isNumber ->
                Num(json.asDouble)
            json is JsonPrimitive && json.asJsonPrimitive.isString ->
                Num(json.asString.toDoubleOrNull() ?: throw JsonParseException("Invalid numeric string: ${json.asString}"))
            else ->
                throw JsonParseException("Invalid type for Num: $json")
        }
    }

    /**
     * Num(3.0) becomes {"value":3.0}, so a round trip goes through the object branch of
     * deserialize.
     */
    override fun serialize(src: Num, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return JsonObject().apply {
            add("value", JsonPrimitive(src.toDouble()))
        }
    }
}
