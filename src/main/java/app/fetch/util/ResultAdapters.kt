/*
 * Groups several unrelated callbacks behind one class: each instance carries a fixed kind number,
 * and every interface method that reads it branches on that number to pick its behaviour. The JSON
 * parser turns a reader into a file payload or a loaded-image record, the task continuation logs
 * whether a crash report was enqueued and deletes its file on success, apply encodes session,
 * client-event or crash records into bytes or lists transport contexts from SQLite, and create
 * hands out registrar-built objects or executors. Methods that ignore kind act the same for every
 * instance. The companion holds stateless string, list, map and parcel helpers.
 */
package app.fetch.util

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Parcel
import android.util.Base64
import android.util.JsonReader
import android.util.Log
import androidx.fragment.app.Fragment
import clientevent.ClientEventRecord
import com.evneren.kinglotto4d.common.model.Num
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.messaging.s_2
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import crashlog.ReportLogger
import crashreport.CrashReport
import crashreport.FilePayload
import crashreport.LoadedImage
import crashsend.SentReport
import di.Dependencies
import di.InstanceFactory
import eventstore.EventStore
import executors.MainThreadExecutor
import helpers.DialogHelper
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ScheduledExecutorService
import kotlin.jvm.internal.Intrinsics
import reportjson.ReportJson
import rx.ValueConsumer
import sessions.SessionEncoding
import sessions.SessionRecord
import versioninfo.VersionComponent

class ResultAdapters(@JvmField val kind: Int) : Notifier.Event,
    TabLayoutMediator.TabConfigurationStrategy, VersionComponent.Extractor, InstanceFactory,
    EventStore.Mapper, Continuation<Any?, Any?>, ValueConsumer, ReportJson.Parser {

    /**
     * The owner argument is dropped and only kind is stored, so two instances with equal kind
     * behave identically.
     */
    constructor(owner: Any?, kind: Int) : this(kind)

    companion object {
        @JvmStatic
        fun toStatusName(i: Int): String = when (i) {
            1 -> "success"
            2 -> "cancel"
            3 -> "error"
            else -> throw null!!
        }

        @JvmStatic
        fun fromEnd(offset: Int, list: ArrayList<*>): Any? = list[list.size - offset]

        @JvmStatic
        fun describeFragment(prefix: String, fragment: Fragment?, suffix: String?): String =
            StringBuilder(prefix).append(fragment).append(suffix).toString()

        @JvmStatic
        fun formatArgs(args: Array<Any?>, count: Int, format: String, expression: String): String {
            // Only the first count arguments reach the format: with 3 arguments and count 2 the
            // third is ignored, and a count above the array length pads the copy with nulls.
            val formatted = String.format(format, *args.copyOf(count))
            // The expression text only serves to label the exception thrown if the formatted value
            // were null.
            Intrinsics.checkNotNullExpressionValue(formatted, expression)
            return formatted
        }

        @JvmStatic
        fun builderOf(value: Int, prefix: String, suffix: String?): StringBuilder =
            StringBuilder(prefix).append(value).append(suffix)

        @JvmStatic
        fun frozenCopy(map: HashMap<*, *>): Map<*, *> =
            Collections.unmodifiableMap(HashMap<Any?, Any?>(map))

        @JvmStatic
        fun writeIntPair(parcel: Parcel, first: Int, second: Int?) {
            // The reader must read the two ints in this order; a null second throws after first is
            // already written, leaving the parcel with one int.
            parcel.writeInt(first)
            parcel.writeInt(second!!)
        }

        @JvmStatic
        fun appendAll(builder: StringBuilder, first: String?, second: String?, num: Num, last: String?) {
            // Appends in argument order; StringBuilder writes a null string as the text null.
            builder.append(first)
            builder.append(second)
            builder.append(num)
            builder.append(last)
        }
    }

    @Throws(IOException::class)
    override fun parseFromJson(reader: JsonReader): Any? {
        // Kind 22 reads a file payload and every other kind reads a loaded-image record; both
        // accept keys in any order and skip unknown ones.
        when (kind) {
            22 -> {
                reader.beginObject()
                var filename: String? = null
                var contents: ByteArray? = null
                while (reader.hasNext()) {
                    val nextName = reader.nextName()
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    if (nextName != "filename") {
                        if (nextName != "contents") {
                            reader.skipValue()
                        } else {
                            // The contents value is Base64 text decoded to raw bytes; malformed
                            // Base64 makes decode throw.
                            val decode = Base64.decode(reader.nextString(), 2)
                            contents = decode ?: throw NullPointerException("Null contents")
                        }
                    } else {
                        val nextString = reader.nextString()
                        filename = nextString ?: throw NullPointerException("Null filename")
                    }
                }
                reader.endObject()
                // Returns only when both fields were seen; otherwise control falls through to
                // build the error.
                filename?.let { name ->
                    contents?.let { return FilePayload(name, it) }
                }
                // Lists each missing field with a leading space, so a payload with only a filename
                // yields the single entry contents.
                val stringBuilder = StringBuilder()
                if (filename == null) stringBuilder.append(" filename")
                if (contents == null) stringBuilder.append(" contents")
                throw IllegalStateException(DialogHelper.concat("Missing required properties:", stringBuilder))
            }
            else -> {
                reader.beginObject()
                // Zero is a possible address and size, so these defaults cannot signal absence;
                // the bits in found do that instead.
                var baseAddress: Long = 0
                var size: Long = 0
                var name: String? = null
                var uuid: String? = null
                // Bit 1: baseAddress read, bit 2: size read.
                var found = 0.toByte()
                while (reader.hasNext()) {
                    val nextName = reader.nextName()
                    // Key names are first mapped to case numbers; anything unrecognised becomes -1
                    // and its value is skipped.
                    val field = when (nextName) {
                        "baseAddress" -> 3
                        "name" -> 0
                        "size" -> 1
                        "uuid" -> 2
                        else -> -1
                    }
                    when (field) {
                        0 -> {
                            val nextString = reader.nextString()
                            name = nextString ?: throw NullPointerException("Null name")
                        }
                        1 -> {
                            size = reader.nextLong()
                            found = (found.toInt() or 2).toByte()
                        }
                        2 -> {
                            // uuid is Base64-decoded and read as UTF-8 text; it is optional and
                            // not checked below, so an absent uuid stays null in the record.
                            uuid = String(Base64.decode(reader.nextString(), 2), CrashReport.UTF_8)
                        }
                        3 -> {
                            baseAddress = reader.nextLong()
                            found = (found.toInt() or 1).toByte()
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                // Value 3 means both bits are set. If only size was read, found is 2, the check
                // fails and the message lists baseAddress, plus name when that is missing too.
                if (found.toInt() == 3 && name != null) {
                    return LoadedImage(baseAddress, size, name, uuid)
                }
                val stringBuilder = StringBuilder()
                if ((found.toInt() and 1) == 0) stringBuilder.append(" baseAddress")
                if ((found.toInt() and 2) == 0) stringBuilder.append(" size")
                if (name == null) stringBuilder.append(" name")
                throw IllegalStateException(DialogHelper.concat("Missing required properties:", stringBuilder))
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // Kind 18 does not look at the task and returns 403 directly.
        if (kind == 18) {
            return 403
        } else {
            var success = true
            // On success the result must be a SentReport; its file is deleted once enqueued, and a
            // failed delete only logs a warning while the method still returns true. A failed task
            // returns false.
            if (task.isSuccessful) {
                val report = task.result as SentReport
                val s = "Crashlytics report successfully enqueued to DataTransport: " + report.sessionId()
                val logger = ReportLogger.DEFAULT
                logger.debug(s)
                val file = report.reportFile()
                if (file.delete()) {
                    logger.debug("Deleted report file: " + file.path)
                } else {
                    logger.warn("Crashlytics could not delete report file: " + file.path, null)
                }
            } else {
                Log.w(
                    "FirebaseCrashlytics",
                    "Crashlytics report could not be enqueued to DataTransport",
                    task.exception
                )
                success = false
            }
            return success
        }
    }

    override fun extract(context: Context): String {
        // Checks run in a fixed order, so a device reporting several features gets the first
        // match: tv, then watch, then auto. The embedded feature is only queried on API 26 and
        // later; with no match the result is an empty string.
        val i = Build.VERSION.SDK_INT
        return when {
            context.packageManager.hasSystemFeature("android.hardware.type.television") -> "tv"
            context.packageManager.hasSystemFeature("android.hardware.type.watch") -> "watch"
            context.packageManager.hasSystemFeature("android.hardware.type.automotive") -> "auto"
            i >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded") -> "embedded"
            else -> ""
        }
    }

    override fun dispatch(listener: Notifier.Listener, source: Notifier) {
        // Kind 0 passes the source to onUpdate; every other kind calls onClear without it.
        when (kind) {
            0 -> listener.onUpdate(source)
            else -> listener.onClear()
        }
    }

    override fun accept(any: Any?) {
        // no-op
    }

    override fun apply(any: Any?): Any? {
        // The kind decides what the argument is cast to, so a value of the wrong type throws
        // ClassCastException.
        when (kind) {
            5 -> {
                val event = any as SessionRecord
                // The encoder returns text, which is turned into UTF-8 bytes.
                val encoded = SessionEncoding.ENCODER.encode(event)
                Log.d("EventGDTLogger", "Session Event Type: SESSION_START")
                return encoded.toByteArray(Charsets.UTF_8)
            }
            15 -> {
                // The join keeps only contexts that have at least one event, and distinct stops a
                // context with many events from appearing once per event. Rows are mapped by a
                // DialogHelper built with 22.
                val rawQuery = (any as SQLiteDatabase).rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf<String>()
                )
                return EventStore.withCursor(rawQuery, DialogHelper(22)) as List<*>
            }
            19 -> {
                val event = any as ClientEventRecord
                val encoder = s_2.a
                val byteArrayOutputStream = ByteArrayOutputStream()
                try {
                    encoder.encode(event, byteArrayOutputStream)
                } catch (e: IOException) {
                }
                return byteArrayOutputStream.toByteArray()
            }
            else -> {
                // Every kind other than 5, 15 and 19 treats the argument as a crash report and
                // returns its encoding as UTF-8 bytes.
                val report = any as CrashReport
                val encoded = ReportJson.ENCODER.encode(report)
                return encoded.toByteArray(Charset.forName("UTF-8"))
            }
        }
    }

    override fun create(container: Dependencies): Any? {
        // Kinds 6, 7, 11 and 12 each pick a specific provider and any other kind falls back to
        // TransportRegistrar; kind 11 casts the stored executor to ScheduledExecutorService.
        return when (kind) {
            6 -> FirebaseSessionsRegistrar.e(container)
            7 -> FirebaseSessionsRegistrar.a(container)
            11 -> ExecutorsRegistrar.a.get() as ScheduledExecutorService
            12 -> MainThreadExecutor.INSTANCE
            else -> TransportRegistrar.c(container)
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The tabs keep their default look; nothing to configure.
    }
}
