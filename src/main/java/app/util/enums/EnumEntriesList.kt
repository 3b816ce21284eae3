/*
 * Presents an enum constant array as a read-only list. Lookups use each constant's ordinal instead
 * of scanning the array. On serialization it is replaced by a form that keeps only the enum class.
 */
package app.util.enums

import java.io.Serializable

internal class EnumEntriesList<T : Enum<T>>(
    private val entries: Array<T>
) : AbstractList<T>(), EnumEntries<T>, Serializable {

    override val size: Int
        get() = entries.size

    override fun get(index: Int): T = entries[index]

    override fun contains(element: T): Boolean {
        val ordinal = element.ordinal
        // The identity check at the ordinal position rejects constants that come from a different
        // enum or array.
        return ordinal >= 0 && ordinal < entries.size && entries[ordinal] === element
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (ordinal >= 0 && ordinal < entries.size && entries[ordinal] === element) ordinal else -1
    }

    /**
     * Each constant appears once in the array, so its first and last positions are the same.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)

    /**
     * Only the enum class is written, and the list is rebuilt from that class's constants when it
     * is read back.
     */
    private fun writeReplace(): Any = SerializedEnumEntries(entries)
}
