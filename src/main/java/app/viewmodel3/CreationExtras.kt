package app.viewmodel3

/**
 * A container to store, receive and provide extra information to influence the creation
 * of a ViewModel.
 *
 * It is a map of [Key] objects associated with their values.
 */
abstract class CreationExtras internal constructor() {
    /**
     * A key-value pair for storing information with the [CreationExtras] container.
     */
    interface Key<T>

    /**
     * An immutable empty [CreationExtras] container. It has no content and will always return `null`.
     */
    object Empty : CreationExtras() {
        /**
         * Ignores the map and always answers null, for every key.
         */
        override fun <T> get(key: Key<T>): T? = null
    }

    /**
     * Backing map for all subclasses. MutableExtras copies it when constructed, and Empty never
     * writes to it, so copying from Empty adds nothing.
     */
    internal val extras: MutableMap<Key<*>, Any?> = mutableMapOf()

    /**
     * Returns the value associated with the given [key], or `null` if there is
     * no such value.
     */
    abstract operator fun <T> get(key: Key<T>): T?
}
