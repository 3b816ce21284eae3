// Stand-in for a Firebase Remote Config internal (the real-time config connection client) that the merged classes name.
package com.google.firebase.remoteconfig.internal

import java.io.InputStream
import java.net.HttpURLConnection
import java.util.Date

class d_2 {
    @JvmField var b = false
    @JvmField var c = 8
    @JvmField val n = Clock { System.currentTimeMillis() }
    @JvmField val o = Backoff()
    @JvmField var nextRetry: Date? = null
    @JvmField var error: Exception? = null
    @JvmField var retries = 0

    fun interface Clock {
        fun currentTimeMillis(): Long
    }

    /** The stored backoff: failed attempts and the time to wait until. */
    class Backoff {
        @JvmField var attempts = 0
        @JvmField var until = Date(0L)

        fun e(attempts: Int, until: Date) {
            this.attempts = attempts
            this.until = until
        }
    }

    /** Reads the config-update stream of an open connection. */
    class StreamListener(private val connection: HttpURLConnection) {
        fun c() {
            connection.inputStream.use { it.readBytes() }
        }
    }

    fun j(connection: HttpURLConnection) = StreamListener(connection)

    /** Schedules the next connection attempt. */
    fun k(at: Date) {
        nextRetry = at
        retries++
    }

    fun g(e: Exception) {
        error = e
    }

    /** Goes on listening (the next attempt is made at once). */
    fun h() {
        nextRetry = Date(n.currentTimeMillis())
    }

    companion object {
        @JvmStatic fun b(connection: HttpURLConnection?) {
            connection?.disconnect()
        }

        @JvmStatic fun d(status: Int): Boolean = status == 408 || status == 429 || status == 502 || status == 503 || status == 504

        @JvmStatic fun f(stream: InputStream?): String = stream?.bufferedReader()?.use { it.readText() } ?: ""
    }
}
