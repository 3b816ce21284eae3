package app.ui

import app.subjects.MutableState

/**
 * One app-wide holder of the latest in-app push message. It replays the last value, so a screen
 * can read it after the message was posted.
 */
object LocalBus {
    private val subject = MutableState<Any>()

    /**
     * Every caller shares this one instance, so all screens read the same latest message.
     */
    fun subject(): MutableState<Any> = subject
}
