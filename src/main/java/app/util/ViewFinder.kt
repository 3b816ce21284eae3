/*
 * Groups unrelated helpers around one lazily created shared instance. That instance serves as a
 * Gson object constructor that yields TreeMaps and as a stack-trace trimmer. Stateless companion
 * functions convert share-model values to JSON and event records to Bundles, run collected suspend
 * functions, search views, skip bytes and interleave strings. These functions share no state
 * except instance.
 */
package app.util

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.facebook.share.internal.OpenGraphJSONUtility
import com.facebook.share.model.ShareOpenGraphObject
import com.facebook.share.model.SharePhoto
import com.google.gson.internal.ObjectConstructor
import events.EventRecord
import datastore.CollectContinuation
import datastore.SuspendAction
import org.json.JSONArray
import org.json.JSONObject
import stacktrace.StackTraceTrimmer
import streams.ByteSource
import java.util.TreeMap

class ViewFinder : UtilityContract, ObjectConstructor<Any>, StackTraceTrimmer {
    companion object {
        @JvmField
        var instance: ViewFinder? = null

        /**
         * Synchronized on the companion, so concurrent first calls create only one instance.
         */
        @Synchronized
        fun getInstance(): ViewFinder {
            if (instance == null) {
                instance = ViewFinder()
            }
            return instance!!
        }


        /**
         * Maps a value recursively to something JSONObject accepts: null becomes JSONObject.NULL,
         * while strings and primitives pass through unchanged. Photos go to the processor, Open
         * Graph objects become JSONObjects key by key, and lists become JSONArrays. Other types,
         * and any exception thrown inside, give Kotlin null.
         */
        fun toJsonValue(`object`: Any?, opengraphBuilder: OpenGraphJSONUtility.PhotoJSONProcessor?): Any? {
            if (`object` == null) {
                return JSONObject.NULL
            }
            try {
                if (`object` is String || `object` is Boolean || `object` is Double || `object` is Float || `object` is Int || `object` is Long) {
                    return `object`
                } else if (`object` is SharePhoto) {
                    // Once a photo appears the processor must be non-null; otherwise the !! throws
                    // and the catch turns the result into null.
                    return opengraphBuilder!!.toJSONObject(`object`)
                } else if (`object` is ShareOpenGraphObject) {
                    val `object` = `object`.bundle
                    val jsonObject = JSONObject()
                    for (key in `object`.keySet()) {
                        jsonObject.put(
                            key,
                            toJsonValue(`object`.get(key), opengraphBuilder)
                        )
                    }

                    return jsonObject
                } else if (`object` is List<*>) {
                    val jsonArray = JSONArray()
                    for (o in `object`) {
                        jsonArray.put(toJsonValue(o, opengraphBuilder))
                    }

                    return jsonArray
                }
            } catch (e: Exception) {}

            return null
        }

        /**
         * Each record becomes one Bundle holding its type under event_type and its time under
         * event_timestamp, and the Bundles keep the input order.
         */
        fun toEventBundles(records: ArrayList<EventRecord>): ArrayList<Bundle> {
            val bundles = ArrayList<Bundle>()
            for (record in records) {
                val bundle = Bundle()
                bundle.putInt("event_type", record.eventType())
                bundle.putLong("event_timestamp", record.timestamp())
                bundles.add(bundle)
            }
            return bundles
        }

        // Runs the action, which fills deferredSuccesses, then invokes every collected function;
        // the first failure is rethrown with later ones added as suppressed.
        suspend fun runAllSuspending(
            items: List<*>,
            action: SuspendAction
        ) {
            val deferredSuccesses = ArrayList<suspend () -> Unit>()

            action.execute(CollectContinuation(items, deferredSuccesses, null))

            var failed: Throwable? = null
            for (deferred in deferredSuccesses) {
                try {
                    deferred.invoke()
                } catch (t: Throwable) {
                    if (failed == null) {
                        failed = t
                    } else {
                        failed.addSuppressed(t)
                    }
                }
            }
            if (failed != null) {
                throw failed
            }
        }


        /**
         * Searches only the children of a ViewGroup, never the view itself, so a match on the
         * view's own id is not returned. A null or non-group view gives null, and the first child
         * subtree with a match wins.
         */
        fun findDescendantView(view: View?, id: Int): View? {
            if (view is ViewGroup) {
                val numChildren = view.childCount
                for (i in 0 until numChildren) {
                    val res = view.getChildAt(i).findViewById<View>(id)
                    if (res != null) {
                        return res
                    }
                }
            }
            return null
        }

        /**
         * Skips byteCount bytes unless EOF comes first. When skip reports 0, one read tells EOF
         * apart from a byte consumed. For example, with 10 bytes to skip and skip returning 4 and
         * then 0, a read takes one byte and 5 remain.
         */
        fun skipFully(source: ByteSource, byteCount: Long) {
            var byteCount = byteCount
            if (byteCount < 0) {
                throw IllegalArgumentException()
            }
            while (byteCount > 0) {
                val skipped = source.skip(byteCount)
                if (skipped > 0) {
                    byteCount -= skipped
                } else {
                    // nothing was skipped, read a byte to see if we've reached EOF
                    if (source.read() == -1) {
                        break // EOF
                    } else {
                        byteCount--
                    }
                }
            }
        }


        /**
         * Returns a string containing the characters from [self] and [other] in alternating order,
         * starting with [self]. [self] must be as long as [other] or exactly one character longer.
         */
        @Throws(IllegalArgumentException::class)
        fun interleave(self: String, other: String): String {
            // For example, "ace" and "bd" give "abcde", while "ab" and "abc" give a difference of
            // -1 and fail with IllegalArgumentException.
            val lengthDiff = self.length - other.length
            require(lengthDiff in 0..1) { "Invalid input received" }
            val sb = StringBuilder(self.length + other.length)
            for (index in self.indices) {
                sb.append(self[index])
                if (other.length > index) {
                    sb.append(other[index])
                }
            }
            return sb.toString()
        }

    }

    /**
     * Each call returns a new empty TreeMap, so keys come out in natural order and must be
     * mutually comparable.
     */
    override fun construct(): Any {
        return TreeMap<Any, Any>()
    }

    /**
     * Arrays of up to 1024 elements come back as the same array. Longer ones keep the first 512
     * and the last 512 frames and drop the middle; for 3000 frames, that is indices 0–511 and
     * 2488–2999.
     */
    override fun trimStackTrace(stackTrace: Array<StackTraceElement?>): Array<StackTraceElement?> {
        if (stackTrace.size <= 1024) {
            return stackTrace
        }
        val trimmedStackTrace = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(stackTrace, 0, trimmedStackTrace, 0, 512)
        System.arraycopy(
            stackTrace,
            stackTrace.size - 512,
            trimmedStackTrace,
            512,
            512
        )
        return trimmedStackTrace
    }

}
