// Stand-in for the Firebase encoders' JSON writer that the merged classes name: writes maps, lists,
// strings, numbers and booleans; other objects through their registered encoder or their text.
package encoders.json

import android.util.JsonWriter
import encoders.EncodingException
import java.io.Writer

class JsonEncoder(
    writer: Writer,
    private val objectEncoders: Map<Class<*>, (Any) -> Map<String, Any?>>,
    private val valueEncoders: Map<Class<*>, (Any) -> String>,
    private val fallbackEncoder: ((Any) -> String)?,
    private val ignoreNullValues: Boolean,
) {
    @JvmField val jsonWriter = JsonWriter(writer)

    class Settings(
        @JvmField val objectEncoders: Map<Class<*>, (Any) -> Map<String, Any?>>,
        @JvmField val valueEncoders: Map<Class<*>, (Any) -> String>,
        @JvmField val fallbackEncoder: ((Any) -> String)?,
        @JvmField val ignoreNullValues: Boolean,
    )

    fun encode(value: Any?): JsonEncoder {
        when (value) {
            null -> jsonWriter.nullValue()
            is String -> jsonWriter.value(value)
            is Boolean -> jsonWriter.value(value)
            is Number -> jsonWriter.value(value)
            is Map<*, *> -> writeObject(value)
            is Iterable<*> -> { jsonWriter.beginArray(); value.forEach { encode(it) }; jsonWriter.endArray() }
            else -> {
                val obj = objectEncoders[value.javaClass]
                val text = valueEncoders[value.javaClass] ?: fallbackEncoder
                when {
                    obj != null -> writeObject(obj(value))
                    text != null -> jsonWriter.value(text(value))
                    else -> throw EncodingException("Couldn't find encoder for type ${value.javaClass.canonicalName}")
                }
            }
        }
        return this
    }

    private fun writeObject(map: Map<*, *>) {
        jsonWriter.beginObject()
        for ((k, v) in map) {
            if (v == null && ignoreNullValues) continue
            // A key that is not a String is written here as its toString() text, whereas the
            // Firebase JSON encoder throws an EncodingException for any map key that is not a
            // String.
            jsonWriter.name(k.toString())
            encode(v)
        }
        jsonWriter.endObject()
    }

    fun finish() {
        jsonWriter.flush()
    }
}
