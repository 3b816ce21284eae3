package jobs.wallet

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.api.WalletApi
import app.network.ServiceFactory
import app.support.SessionManager
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.common.view.CustomSpinnerEditText
import com.evneren.kinglotto4d.module.main.ui.activity.MainActivity
import com.evneren.kinglotto4d.module.wallet.ui.activity.HistoryActivity
import com.evneren.kinglotto4d.server.response.HistoryData
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowToast
import start.AppHost

/** What the wallet tests share: the signed-in user's wallet on the server, pages, lists and texts. */
internal object Wallet {
    /** Signs [mobile] in and starts the app as its user does (the start loads the server's master data). */
    fun start(mobile: String): MainActivity {
        AppHost.signIn(mobile)
        return AppHost.launch() as MainActivity
    }

    fun api(): WalletApi = ServiceFactory.create(WalletApi::class.java, 60L)

    /**
     * Tests compare this with a delta of 0.0, so amounts must match exactly.
     */
    fun balance(): Double = api().getWalletBalance(0).blockingFirst().data!!.balance!!.toDouble()

    /** The user's history [view] rows as the server now holds them. */
    fun rows(view: String): List<HistoryData> =
        api().getHistory(view, 1, 20, null, null).blockingFirst().data!!.history!!.data!!.filterNotNull()

    /** The server's own JSON rows of the user's history [view], with the fields the app's model leaves out. */
    fun serverRows(view: String): JsonArray {
        // Needs a signed-in user; without one the !! throws.
        val token = GlobalContext.get().get<SessionManager>().userCover!!.accessToken
        val url = "${ServiceFactory.baseUrl.value}api/${ServiceFactory.apiVersion.value}/history?view=$view"
        val request = Request.Builder().url(url).header("Authorization", "Bearer $token").build()
        // use closes the response after its body is read.
        val body = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        return JsonParser.parseString(body).asJsonObject["data"].asJsonObject["history"].asJsonObject["data"].asJsonArray
    }

    /** Opens [link] as the browser does; the gateway's page answers. */
    fun browse(link: String): String =
        OkHttpClient().newCall(Request.Builder().url(link).build()).execute().use { it.body!!.string() }

    /** The shown [type] page of [activity] once its view is up. */
    fun <T : Fragment> page(activity: FragmentActivity, type: Class<T>): T {
        var page: T? = null
        // If no page of that type is up within the default 10 s, the failure names the fragment
        // class.
        assertTrue(type.simpleName, AppHost.idleUntil {
            page = activity.supportFragmentManager.fragments.filterIsInstance(type).firstOrNull { it.isResumed && it.view != null }
            page != null
        })
        return page!!
    }

    /** The screen's own layout (what initView set as its content). */
    fun content(activity: Activity): View = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)

    /**
     * Weak keys, so views of finished screens are not kept alive by this map.
     */
    private val lastPress = java.util.WeakHashMap<View, Long>()

    /** Taps [view] at a person's pace: the app drops a second tap on one button within 500 ms. */
    fun press(view: View) {
        // Presses on one view are kept 700 ms apart, above the app's 500 ms. Example: a view
        // pressed 300 ms ago waits another 400 ms.
        val wait = (lastPress[view] ?: 0L) + 700 - System.currentTimeMillis()
        // A condition that never holds just runs the main looper for the wait.
        if (wait > 0) AppHost.idleUntil(wait) { false }
        lastPress[view] = System.currentTimeMillis()
        view.performClick()
    }

    /** Taps a form field the way a finger does (on its text box). */
    fun tap(field: CustomSpinnerEditText) {
        press(field.findViewById<EditText>(R.id.customEditText)!!)
    }

    /** Waits until [done] holds; if it does not, fails with what [screen] shows. */
    fun until(screen: Activity, done: () -> Boolean) {
        if (AppHost.idleUntil(done = done)) return
        val lists = mutableListOf<String>()
        fun walk(v: View) {
            // getResourceEntryName throws for a view with no id; such lists show as "null".
            if (v is RecyclerView) lists += "${runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()}: ${v.adapter?.itemCount} items, ${v.childCount} shown, ${v.height}px"
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(screen.window.decorView)
        throw AssertionError("shown: ${AppHost.visibleTexts(screen)}; lists: $lists; toast: ${ShadowToast.getTextOfLatestToast()}")
    }

    /** Waits until [list] shows [count] rows and returns them. */
    fun rowsOf(list: RecyclerView, count: Int): List<View> {
        // Both the item count and the laid-out child count must match, which is why the test
        // classes run on a 2000dp-tall screen.
        assertTrue("$count rows of $list: ${list.adapter?.itemCount} items, ${list.childCount} shown, ${list.height}px: ${texts(list)}",
            AppHost.idleUntil { list.adapter?.itemCount == count && list.childCount == count })
        return (0 until count).map { list.getChildAt(it) }
    }

    fun hint(field: CustomSpinnerEditText): String = field.findViewById<EditText>(R.id.customEditText)!!.hint.toString()

    fun texts(view: View): List<String> {
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            // A hidden view and all its children add no text.
            if (!v.isShown) return
            if (v is TextView && !v.text.isNullOrBlank()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return texts
    }

    /** Whether the history screen's [tab] (a tab of the server's history master data) comes to show every one of [expected]. */
    fun historyShows(tab: String, vararg expected: String, screen: HistoryActivity = AppHost.open(HistoryActivity::class.java)): Boolean {
        val tabs = screen.binding.tabs
        // The tabs come from the server's master data, so they may not exist yet.
        AppHost.idleUntil { (0 until tabs.tabCount).any { tabs.getTabAt(it)!!.text == tab } }
        (0 until tabs.tabCount).firstOrNull { tabs.getTabAt(it)!!.text == tab }?.let { tabs.getTabAt(it)!!.select() } ?: return false
        var shown = emptyList<String>()
        return AppHost.idleUntil {
            val page = screen.supportFragmentManager.fragments.firstOrNull { it.isResumed && it.arguments?.getString("STRING") != null }
            shown = page?.view?.findViewById<RecyclerView>(R.id.recycler)?.let { texts(it) }.orEmpty()
            shown.containsAll(expected.toList())
        }.also { if (!it) println("history $tab shows $shown, not all of ${expected.toList()}") }
    }
}
