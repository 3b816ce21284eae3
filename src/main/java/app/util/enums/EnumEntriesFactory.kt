/*
 * Wraps an enum constant array in a read-only EnumEntries list view.
 */
package app.util.enums

internal object EnumEntriesFactory {

    @PublishedApi
    internal fun <T : Enum<T>> of(entries: Array<T>): EnumEntries<T> = EnumEntriesList(entries)
}
