package jobs.main

import androidx.fragment.app.Fragment
import app.support.EventSubscribeManager
import app.support.SessionManager
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.manager.ActionEvent
import com.evneren.kinglotto4d.module.main.ui.activity.MainActivity
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import start.AppHost

/** The app's session and event bus, as the screens get them from Koin. */
val session: SessionManager get() = GlobalContext.get().get()
/**
 * These getters resolve from Koin on each read, so after a restart they return the new context's
 * instances, not ones kept from an earlier test.
 */
val bus: EventSubscribeManager get() = GlobalContext.get().get()

/** Keeps every event the app posts from now on. */
fun recordEvents(): List<ActionEvent> = mutableListOf<ActionEvent>().also { list -> bus.events.subscribe { list += it } }

/** Signs [mobile] in, opens the main screen and taps the bottom tab [tab]; returns its page once shown. */
inline fun <reified T : Fragment> openTab(mobile: String, tab: (MainActivity) -> android.view.View): Pair<MainActivity, T> {
    AppHost.signIn(mobile)
    val main = AppHost.open(MainActivity::class.java)
    tab(main).performClick()
    // T is reified so the fragment can be type-checked at run time.
    assertTrue(AppHost.idleUntil { main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) is T })
    return main to main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as T
}

/** Scrolls row [position] of a list into view, as a person would, and taps it. */
fun androidx.recyclerview.widget.RecyclerView.tapRow(position: Int) {
    // An off-screen row has no view holder until it is scrolled to and laid out.
    scrollToPosition(position)
    assertTrue("row $position", AppHost.idleUntil { findViewHolderForAdapterPosition(position) != null })
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/** A field of the stand-in server's account with [mobile] (the server offers no route to read it back). */
fun serverAccount(mobile: String, field: String): Any? = serverAccountWhere("mobile", mobile, field)

/** A field of the stand-in server's account with user id [id]. */
fun serverAccountById(id: Any, field: String): Any? = serverAccountWhere("id", id.toString(), field)

private fun serverAccountWhere(key: String, value: String, field: String): Any? {
    // Fields are read by reflection because the account type is not visible to the tests.
    fun Any.read(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
    // The value is compared as text, so numeric ids match; with no matching account, first throws.
    val account = (AppHost.server.read("accounts") as List<*>).first { it!!.read(key)?.toString() == value }!!
    return account.read(field)
}

/** The access tokens the stand-in server still accepts. */
fun serverTokens(): Map<*, *> = AppHost.server.javaClass.getDeclaredField("tokens").apply { isAccessible = true }.get(AppHost.server) as Map<*, *>
