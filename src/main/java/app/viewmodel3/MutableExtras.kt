package app.viewmodel3

/**
 * Implementation of [CreationExtras] that is backed by map
 *
 * Its content can be changed
 *
 * @see [put] for supported operations
 * */
class MutableExtras(
    initialExtras: CreationExtras = CreationExtras.Empty
) : CreationExtras() {
    init {
        // Copies the entries into this instance's own map, so later puts do not change
        // initialExtras.
        this.extras.putAll(initialExtras.extras)
    }

    override fun <T> get(key: Key<T>): T? {
        // put only stores a value of type T under a Key<T>, so the cast matches the key's type.
        @Suppress("UNCHECKED_CAST")
        return extras[key] as T?
    }

    /**
     * Associates the given [key] with the given [value]. After calling
     * [put] you can get the value using [CreationExtras.get] method.
     */
    fun <T> put(key: Key<T>, value: T?) {
        // A null value is stored as an entry, but get returns null just as it does for an absent
        // key.
        this.extras[key] = value
    }
}
