/*
 * Fixed-capacity object pool used as a stack: release pushes an instance onto the end of the array
 * and acquire pops the most recently released one. acquire returns null when the pool is empty.
 * release returns false and drops the instance when the pool is full. It throws if that same
 * instance, compared by identity, is already pooled.
 */
package app.util.pool

internal open class SimplePool<T : Any> : Pool2<T> {

    private val pool: Array<Any?>
    private var size: Int = 0

    constructor(maxPoolSize: Int) {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        pool = arrayOfNulls(maxPoolSize)
    }


    override fun acquire(): T? {
        return if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = pool[lastPooledIndex] as T
            // The slot is cleared so the pool holds no reference to an instance it has handed out.
            pool[lastPooledIndex] = null
            size--
            instance
        } else {
            null
        }
    }

    override fun release(instance: T): Boolean {
        if (isInPool(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        if (size < pool.size) {
            pool[size] = instance
            size++
            return true
        }
        return false
    }

    private fun isInPool(instance: T): Boolean {
        // The scan covers only the filled slots, so each release costs time linear in the current
        // size.
        for (i in 0..<size) {
            if (pool[i] === instance) {
                return true
            }
        }
        return false
    }
}
