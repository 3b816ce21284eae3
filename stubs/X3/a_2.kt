// Stand-in for the caching provider of the dependency-injection code inside the datatransport SDK that the merged classes name.
package X3

/** A provider that asks its source once and then keeps the value. */
class a_2<T> private constructor(private val source: I6.a_2<T>) : I6.a_2<T> {
    private var value: Any? = UNSET

    @Suppress("UNCHECKED_CAST")
    @Synchronized override fun get(): T {
        if (value === UNSET) value = source.get()
        return value as T
    }

    companion object {
        private val UNSET = Any()

        @JvmStatic fun <T> a(source: I6.a_2<T>): I6.a_2<T> = if (source is a_2<*>) source else a_2(source)
    }
}
