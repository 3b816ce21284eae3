/*
 * Declares an open class whose two constructors store nothing; the Int constructor ignores its
 * argument.
 */
package charrange

internal open class EmptyHolder {
    constructor()

    constructor(value: Int)
}
