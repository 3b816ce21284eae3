package app.network

import android.content.Context
import app.support.SessionManager

/**
 * Holds the context and session manager and declares no other members.
 */
class LocationService(val context: Context, val sessionManager: SessionManager)
