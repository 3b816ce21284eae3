/*
 * Records objects that have thrown so that isShielded can later be asked about them, and can also
 * report the throwable. shield does nothing until enabled is set, while isShielded reads the set
 * whatever enabled is.
 */
package app.fensatix

import app.diagnostics.CrashRecord
import app.diagnostics.ExceptionReporter
import app.sdk.SdkSettings
import java.util.Collections
import java.util.WeakHashMap

object FensaTix {
    // Objects that have thrown; held weakly so they can still be collected
    @JvmField
    val shieldedObjects: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap())

    @JvmField
    var enabled = false

    @JvmStatic
    fun shield(cause: Throwable?, instance: Any) {
        if (!enabled) {
            return
        }
        // Membership follows the object's equals and hashCode, as WeakHashMap does.
        shieldedObjects.add(instance)
        if (SdkSettings.isCrashReportingEnabled()) {
            ExceptionReporter.report(cause)
            CrashRecord.Factory.create(cause, CrashRecord.Kind.FensaTix).store()
        }
    }

    @JvmStatic
    fun isShielded(processObject: Any): Boolean {
        return shieldedObjects.contains(processObject)
    }
}
