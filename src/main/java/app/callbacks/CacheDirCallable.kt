/*
 * Stores the context's cache directory in the holder's target, then counts down the holder's
 * latch, if present, in finally so waiters are released even when the lookup throws.
 */
package app.callbacks

import android.content.Context

import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

class CacheDirCallable<V>(val holder: PooledBitmapAdapter) : Callable<Any?> {
    override fun call(): Any? {
        try {
            val context: Context = o2.r_2.h
            holder.target = context.cacheDir
            return null
        } finally {
            val latch = holder.extra as CountDownLatch?
            latch?.countDown()
        }
    }
}
