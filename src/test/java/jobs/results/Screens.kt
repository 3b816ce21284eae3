package jobs.results

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import start.AppHost

/** Taps [view] until [done] holds (the app's clicks are throttled and come back on the main looper). */
fun tap(view: View, done: () -> Boolean): Boolean = AppHost.idleUntil { done() || run { view.performClick(); false } }

/** The fragment of type [T] anywhere under [activity]. */
inline fun <reified T : Fragment> find(activity: FragmentActivity): T = find(activity, T::class.java)

/**
 * Depth first through each fragment's children; the first match in manager order wins.
 */
fun <T : Fragment> find(activity: FragmentActivity, type: Class<T>): T {
    fun walk(fragments: List<Fragment>): T? =
        fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else walk(it.childFragmentManager.fragments) }
    var found: T? = null
    // Fragments attach asynchronously, so the search repeats until one is found or the wait gives
    // up.
    AppHost.idleUntil { found = walk(activity.supportFragmentManager.fragments); found != null }
    return found ?: error("no ${type.simpleName} on screen")
}

/** The texts shown under [view]. */
fun texts(view: View): List<String> {
    val out = mutableListOf<String>()
    fun walk(v: View) {
        // isShown covers the ancestors too, so hidden subtrees are skipped whole.
        if (!v.isShown) return
        // Blank texts are left out, so empty labels never appear in the list.
        if (v is TextView && !v.text.isNullOrBlank()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(view)
    return out
}
