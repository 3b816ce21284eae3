// Stand-in for a datatransport internal (the SQLite event store) that the merged classes name: only the members used.
package app.dispatch

import android.database.sqlite.SQLiteDatabase

class ResultRepository(@JvmField val config: Config) {

    fun interface Config {
        fun maxBatchSize(): Int
    }

    fun interface DatabaseFunction {
        fun apply(db: Any): Any
    }

    data class EventMetaPair(val name: String, val value: String)

    /** The stored events for the context, oldest first, at most [limit]. */
    fun queryEvents(db: SQLiteDatabase, context: SuccessCallback, limit: Int): MutableList<Any?> {
        val events = ArrayList<Any?>()
        db.query(
            "events", arrayOf("_id", "name"), "backend_name = ? AND priority = ?",
            arrayOf(context.backendName, context.priority.ordinal.toString()), null, null, "_id", limit.toString()
        ).use { c ->
            while (c.moveToNext()) events.add(EventSnapshot(c.getLong(0), context, EventRecord.Event(c.getString(1), emptyMap())))
        }
        return events
    }
}
