// Stand-in for a Firebase Crashlytics internal (an analytics event receiver) that the merged classes name.
package app.analytics

import android.os.Bundle

interface EventListener {
    fun onEvent(params: Bundle, name: String)
}
