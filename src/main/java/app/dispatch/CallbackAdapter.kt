/*
 * Bundles many unrelated callback roles into one class, and the constructor value kind picks what
 * each interface method does. parse reads one JSON object into a BuildIdInfo (kind 25) or a
 * ThreadInfo (any other kind), and create builds component instances from a DependencyContainer.
 * The listener methods log, forward or ignore their input. The companion object holds stateless
 * helpers for size sums, string building, Parcel writing and releasing resources. create keeps one
 * VersionRegistry in a static field, made on first use and shared between calls.
 */
package app.dispatch

import android.content.Context
import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.Parcel
import android.util.JsonReader
import android.util.Log
import androidx.datastore.preferences.protobuf.s_2
import com.evneren.kinglotto4d.common.model.Num
import com.evneren.kinglotto4d.module.bet.ui.activity.BetOneActivity
import com.evneren.kinglotto4d.module.bet.ui.activity.HowToBetTwoActivity
import com.evneren.kinglotto4d.module.wallet.ui.activity.OrderDetailActivity
import com.evneren.kinglotto4d.server.response.Provider
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import components.DependencyContainer
import components.InstanceFactory
import components.QualifiedKey
import encoders.ValueEncoder
import errors.ErrorSink
import guards.RuntimeChecks
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import observers.ObservableSource
import reactive.ValueConsumer
import registry.SizeRegistry
import reportjson.ReportJsonParser
import reportmodel.BuildIdInfo
import reportmodel.ThreadInfo
import support.ParserSupport
import useragent.UserAgentProvider
import useragent.VersionEntry
import useragent.VersionInfo
import useragent.VersionRegistry

/**
 * kind is fixed when the object is built and is read by parse, accept, e and create. Each method
 * matches its own set of values and sends every other value to its else branch, so one instance
 * can act differently from method to method.
 */
class CallbackAdapter(@JvmField val kind: Int) : InstanceFactory<Any>, ObservableSource.Notifier,
    SuccessContinuation<com.google.firebase.remoteconfig.internal.c_2.a_2, Void>, ValueConsumer<Any>,
    com.google.android.material.tabs.c_2.b_2, VersionEntry.Extractor, ErrorSink, OnFailureListener,
    TextInputLayout.e_2, ReportJsonParser.ElementParser<Any> {

    @Throws(IOException::class)
    override fun parse(reader: JsonReader): Any {
        // Only kind 25 gives a BuildIdInfo; every other kind, including unexpected ones, parses a
        // ThreadInfo.
        when (kind) {
            25 -> {
                // The three strings start as null so the check after the loop can tell which keys
                // never appeared; the keys may come in any order.
                var arch: String? = null
                var libraryName: String? = null
                var buildId: String? = null
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "arch" -> {
                            arch = reader.nextString()
                            ?: throw NullPointerException("Null arch")
                        }

                        "libraryName" -> {
                            libraryName = reader.nextString()
                            ?: throw NullPointerException("Null libraryName")
                        }

                        "buildId" -> {
                            buildId = reader.nextString()
                            ?: throw NullPointerException(
                                "Null buildId"
                            )
                        }

                        else -> {
                            // Unknown keys are skipped, so extra fields in the object do not make
                            // the parse fail.
                            reader.skipValue()
                        }
                    }
                }
                reader.endObject()
                if (arch != null && libraryName != null && buildId != null) {
                    return BuildIdInfo(arch, libraryName, buildId)
                }
                // Example: {"arch":"arm64","libraryName":"x"} has no buildId, so the exception
                // reads "Missing required properties: buildId". Missing names are always added in
                // the order arch, libraryName, buildId.
                val missingFields = StringBuilder()
                if (arch == null) {
                    missingFields.append(" arch")
                }
                if (libraryName == null) {
                    missingFields.append(" libraryName")
                }
                if (buildId == null) {
                    missingFields.append(" buildId")
                }
                throw IllegalStateException(ParserSupport.concat("Missing required properties:", missingFields))
            }

            else -> {
                // importance is a primitive that starts at 0, so it cannot show whether the key
                // was read. Bit 1 of importance_defined records that instead, which keeps an
                // explicit "importance":0 valid.
                var importance: Int = 0
                var importance_defined = 0
                var name: String? = null
                var frames: List<*>? = null
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "importance" -> {
                            importance = reader.nextInt()
                            importance_defined = importance_defined or 1
                        }

                        "name" -> {
                            name = reader.nextString()
                            ?: throw NullPointerException("Null name")
                        }

                        "frames" -> {
                            // The frames array is read element by element with a ParserSupport(29)
                            // element parser.
                            frames = ReportJsonParser.parseArray(reader, ParserSupport(29))
                            ?: throw NullPointerException("Null frames")
                        }

                        else -> {
                            reader.skipValue()
                        }
                    }
                }
                reader.endObject()
                // Example: {"name":"main","importance":0,"frames":[]} passes this check and
                // returns ThreadInfo("main", 0, []).
                if (importance_defined == 1 && name != null && frames != null) {
                    return ThreadInfo(name, importance, frames)
                }
                // Here the names are reported in the order name, importance, frames, which is not
                // the order the fields are declared in.
                val missingFields = StringBuilder()
                if (name == null) {
                    missingFields.append(" name")
                }
                if ((importance_defined and 1) == 0) {
                    missingFields.append(" importance")
                }
                if (frames == null) {
                    missingFields.append(" frames")
                }
                throw IllegalStateException(ParserSupport.concat("Missing required properties:", missingFields))
            }
        }
    }

    override fun accept(obj: Any) {
        // The cast throws ClassCastException when obj is not a Provider for kind 6, or not Unit
        // for any other kind.
        when (kind) {
            6 -> {
                val event = obj as Provider
                BetOneActivity.initMarker
            }

            else -> {
                val event = obj as Unit
                OrderDetailActivity.initMarker
            }
        }
    }

    override fun b(exception: Exception) {
    }

    /**
     * Reports the app's minimum SDK level as decimal text, for example "21". It returns an empty
     * string when the context has no ApplicationInfo.
     */
    override fun extract(context: Context): String {
        val applicationInfo = context.applicationInfo
        if (applicationInfo != null) {
            return applicationInfo.minSdkVersion.toString()
        }
        return ""
    }

    /**
     * Passes source on unchanged, so the listener may receive null.
     */
    override fun notifyListener(listener: ObservableSource.Listener, source: ObservableSource?) {
        listener.onChanged(source)
    }

    override fun e(tab: TabLayout.f_2, position: Int) {
        when (kind) {
            7 -> {
                HowToBetTwoActivity.initMarker
            }

            14 -> {
            }

            else -> {
            }
        }
    }

    /**
     * Any kind not matched below falls to the else branch and returns the shared
     * ScheduledExecutorService.
     */
    override fun create(componentContainer: DependencyContainer): Any {
        return when (kind) {
            0 -> FirebaseInstallationsRegistrar.a(componentContainer)

            4 -> {
                // Collects every registered VersionInfo as a set, which the UserAgentProvider
                // below gets together with the shared registry.
                val libraryVersions = componentContainer.resolveSet(QualifiedKey.forClass(VersionInfo::class.java))
                // Lazily created shared registry, double-checked under the class lock.
                var registry = VersionRegistry.instance
                if (registry == null) {
                    synchronized(VersionRegistry::class.java) {
                        // Read again inside the lock: another thread may have set the instance
                        // between the first check and getting the lock, and this re-read stops a
                        // second registry from replacing it.
                        registry = VersionRegistry.instance
                        if (registry == null) {
                            registry = VersionRegistry()
                            VersionRegistry.instance = registry
                        }
                    }
                }
                UserAgentProvider(libraryVersions, registry)
            }

            10 -> FirebaseSessionsRegistrar.f(componentContainer)

            11 -> FirebaseSessionsRegistrar.c(componentContainer)

            13 -> AbtRegistrar.a(componentContainer)

            else -> ExecutorsRegistrar.b.get() as ScheduledExecutorService
        }
    }

    override fun onFailure(exception: Exception) {
        // Logs the failure and swallows it, so the caller's task chain does not see it rethrown.
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exception)
    }

    override fun then(taskResult: com.google.firebase.remoteconfig.internal.c_2.a_2?): Task<Void> {
        // Ignores the result and returns a task that is already complete with a null value.
        return Tasks.forResult(null)
    }

    companion object {

        @kotlin.jvm.JvmStatic
        fun computeSizeInt(i: Int): Int {
            SizeRegistry.entries
            RuntimeChecks.verify()
            val baseSize = SizeRegistry.baseSize
            return s_2.b(i) + baseSize
        }

        /**
         * Only i1 goes through j_2.r; i2, i3 and i4 are added as they are.
         */
        @kotlin.jvm.JvmStatic
        fun sumSizes(i1: Int, i2: Int, i3: Int, i4: Int): Int =
            androidx.datastore.preferences.protobuf.j_2.r(i1) + i2 + i3 + i4

        /**
         * Puts the number after the prefix: appendInt(5, "n") gives "n5".
         */
        @kotlin.jvm.JvmStatic
        fun appendInt(x: Int, prefix: String): String = prefix + x

        /**
         * Parts are joined as prefix, tiles, time, height, so time comes before height: ("a", 3,
         * 7, "t") gives "a3t7".
         */
        @kotlin.jvm.JvmStatic
        fun concatParts(prefix: String, tiles: Int, height: Int, time: String): String = prefix + tiles + time + height

        /**
         * Returns a mutable HashMap holding the single class-to-encoder entry, so callers can add
         * more entries to it.
         */
        @kotlin.jvm.JvmStatic
        fun singletonMap(firstElement: Class<*>, secondElement: ValueEncoder<*>): HashMap<Any?, Any?> {
            val map = HashMap<Any?, Any?>()
            map[firstElement] = secondElement
            return map
        }

        /**
         * Writes id and then the element count, and returns an iterator over the same list. The
         * caller must write the elements in iteration order so the count matches what follows.
         */
        @kotlin.jvm.JvmStatic
        fun writeListHeader(dest: Parcel, id: Int, results: ArrayList<*>): Iterator<*> {
            dest.writeInt(id)
            dest.writeInt(results.size)
            return results.iterator()
        }

        /**
         * code goes into parcel, and key is written through its own writeToParcel into flags, with
         * start as that call's flags argument.
         */
        @kotlin.jvm.JvmStatic
        fun writeNumToParcel(parcel: Parcel, code: Int, key: Num, flags: Parcel, start: Int) {
            parcel.writeInt(code)
            key.writeToParcel(flags, start)
        }

        @kotlin.jvm.JvmStatic
        @Throws(Exception::class)
        fun closeResource(resource: AutoCloseable?) {
            // A null resource matches no branch and ends in IllegalArgumentException.
            when (resource) {
                is AutoCloseable -> {
                    resource.close()
                }

                is ExecutorService -> {
                    // The shared common pool is left running, because shutting it down would
                    // affect every other user of that pool.
                    if (resource !== ForkJoinPool.commonPool()) {
                        var terminated = resource.isTerminated
                        if (!terminated) {
                            resource.shutdown()
                            var interrupted = false
                            // Waits in one-day slices until the executor ends; an interrupt does
                            // not stop the wait.
                            while (!terminated) {
                                try {
                                    terminated = resource.awaitTermination(1L, TimeUnit.DAYS)
                                } catch (e: InterruptedException) {
                                    if (!interrupted) {
                                        // The first interrupt escalates to shutdownNow, which
                                        // interrupts the running tasks. Later interrupts are only
                                        // noted, and the loop keeps waiting.
                                        resource.shutdownNow()
                                        interrupted = true
                                    }
                                }
                            }
                            if (interrupted) {
                                // Puts back the interrupt status that the loop swallowed, so code
                                // further up still sees that the thread was interrupted.
                                Thread.currentThread().interrupt()
                            }
                        }
                    }
                }

                is TypedArray -> {
                    resource.recycle()
                }

                is MediaMetadataRetriever -> {
                    resource.release()
                }

                is MediaDrm -> {
                    resource.release()
                }

                else -> {
                    throw IllegalArgumentException()
                }
            }
        }
    }
}
