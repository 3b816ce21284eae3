package app.support

import android.content.Context

/**
 * Holds the application context for the screens that inject it.
 * */
public class AppManager(val context: Context)
