/*
 * Serial form of an enum entries list, which stores the enum class taken from the array's
 * component type.
 */
package app.util.enums

import java.io.Serializable

internal class SerializedEnumEntries<E : Enum<E>>(entries: Array<E>) : Serializable {
    private val enumClass: Class<E> = entries.javaClass.componentType as Class<E>

    /**
     * This yields a fresh list of the class's current constants instead of the array that was
     * written.
     */
    private fun readResolve(): Any = EnumEntriesFactory.of(enumClass.enumConstants)

    companion object {
        private const val serialVersionUID: Long = 0
    }
}
