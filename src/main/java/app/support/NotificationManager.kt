package app.support

/**
 * Injected by the fragment base, which makes no calls on it.
 * */
public class NotificationManager()
