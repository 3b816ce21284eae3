package app.ui

/**
 * Receives the date picked in a date picker, in seconds since the epoch (see DateSetListener).
 */
interface Listener {
    fun onDateSelected(millis: Long)
}
