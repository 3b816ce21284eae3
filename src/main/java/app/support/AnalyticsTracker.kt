package app.support

/**
 * Holds the session manager.
 * */
public class AnalyticsTracker(val sessionManager: SessionManager)
