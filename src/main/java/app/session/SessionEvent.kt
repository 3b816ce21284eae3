/*
 * Carries a session payload and its update dialog, and the two-argument constructor defaults the
 * event type to SESSION_START.
 */
package app.session

data class SessionEvent(
    val eventType: EventType,
    val sessionData: SessionData,
    val applicationInfo: AppUpdateDialogFragment
) {
    constructor(sessionData: SessionData, applicationInfo: AppUpdateDialogFragment) :
        this(EventType.SESSION_START, sessionData, applicationInfo)
}
