/*
 * Abstract exception base whose message is the given text as a string, or null.
 */
package app.exception2

abstract class ApiException(message: CharSequence?, type: String) : Exception(message?.toString())
