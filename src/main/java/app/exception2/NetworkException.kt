/*
 * Abstract exception base whose message is the given text as a string, null staying null.
 */
package app.exception2

abstract class NetworkException(message: CharSequence?, type: String) : Exception(message?.toString())
