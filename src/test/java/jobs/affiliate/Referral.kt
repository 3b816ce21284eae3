package jobs.affiliate

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.api.AffiliateApi
import app.network.ServiceFactory
import app.referral.ui.ReferralTabsFragment
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.common.activity.SpinnerPickerActivity
import com.evneren.kinglotto4d.common.view.CustomSpinnerEditText
import com.evneren.kinglotto4d.module.main.ui.activity.MainActivity
import com.evneren.kinglotto4d.server.body.AddAffiliateMemberParam
import com.evneren.kinglotto4d.server.body.AddCommPlanParam
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.AppHost
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** What the affiliate job tests do on the screens, as a person would. */
object Referral {
    /**
     * A new service is made each time this is read.
     */
    val api: AffiliateApi get() = ServiceFactory.create(AffiliateApi::class.java, 60L)
    /**
     * Local date as "yyyy-MM-dd". The English locale keeps the digits ASCII, so the string
     * compares with the rows and the date fields.
     */
    val today: String get() = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())

    /** Signs [mobile] in, opens the main screen and taps its Referral menu; returns the tab host. */
    fun tabs(mobile: String): ReferralTabsFragment {
        AppHost.signIn(mobile)
        val main = AppHost.open(MainActivity::class.java)
        tap(main.findViewById(R.id.container6)!!)
        var tabs: ReferralTabsFragment? = null
        val shown = AppHost.idleUntil { tabs = main.supportFragmentManager.fragments.filterIsInstance<ReferralTabsFragment>().firstOrNull(); tabs?.view != null }
        // On failure, the message names the main screen's current page and its fragments.
        assertTrue("referral tabs: page ${main.viewModel.currentPage.value}, ${main.supportFragmentManager.fragments}", shown)
        return tabs!!
    }

    /** Taps tab [index] of [host] and returns the page it shows once that page is on screen. */
    fun <T : Fragment> page(host: Fragment, index: Int, type: Class<T>): T {
        host.requireView().findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(index)!!.select()
        var page: T? = null
        assertTrue("page $type", AppHost.idleUntil {
            // Pages next to the selected one may exist already. Only the selected one is
            // menu-visible and shown.
            page = host.childFragmentManager.fragments.filterIsInstance(type).firstOrNull { it.isMenuVisible && it.view?.isShown == true }
            page != null
        })
        return page!!
    }

    /** The same for an activity's tabs. */
    fun <T : Fragment> page(screen: androidx.fragment.app.FragmentActivity, index: Int, type: Class<T>): T {
        screen.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(index)!!.select()
        var page: T? = null
        assertTrue("page $type", AppHost.idleUntil {
            page = screen.supportFragmentManager.fragments.filterIsInstance(type).firstOrNull { it.isMenuVisible && it.view?.isShown == true }
            page != null
        })
        return page!!
    }

    fun tap(view: View) = AppHost.tap(view)

    fun CustomSpinnerEditText.type(text: String) = binding.customEditText.setText(text)

    /** The error the field shows under it, or null. */
    val CustomSpinnerEditText.error: String?
        get() = binding.errorMaterialTextView.takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    /** The texts shown in [view] and below it. */
    fun texts(view: View): List<String> {
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            // Hidden views and everything under them are skipped, as are blank texts.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && !v.text.isNullOrBlank()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return texts
    }

    /** The rows [list] shows once it shows [count] of them, each as its texts. */
    fun rows(list: RecyclerView, count: Int): List<List<String>> {
        // Waits for exactly [count] rows; on failure, the message says how many there were.
        val shown = AppHost.idleUntil { list.adapter?.itemCount == count }
        assertTrue("rows: want $count, have ${list.adapter?.itemCount}", shown)
        // Each row is scrolled into view, so positions off screen still give their texts.
        return (0 until count).map { texts(row(list, it)) }
    }

    /** How many rows of [page]'s list a person sees: none while the page's state (empty, loading) covers the list. */
    fun seenRows(page: View): Int {
        val list = page.findViewById<RecyclerView>(R.id.recycler)!!
        val state = page.findViewById<View>(R.id.layout_state)!!
        // The state view counts as covering only when it is at least as tall as the list.
        // Otherwise the laid-out children are counted, not the adapter's items.
        return if (state.isShown && state.height >= list.height) 0 else list.childCount
    }

    /** The shown text view under [view] that says [text], or null. */
    fun shownText(view: View, text: String): TextView? =
        if (view is TextView && view.isShown && view.text.toString() == text) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { shownText(group.getChildAt(it), text) } }

    /** Touches the middle of [view] as a finger does: the window hands the touch to whatever takes it there. */
    fun touch(view: View) {
        // Uses window coordinates. The touch goes to the root view, so whatever lies on top at
        // that point takes it, unlike performClick on [view].
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val t = SystemClock.uptimeMillis()
        for ((i, action) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).withIndex()) {
            // DOWN at t and UP 50 ms later, both with downTime t, as one gesture.
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50L, action, x, y, 0))
        }
    }

    /** Row [position] of [list], scrolled into view. */
    fun row(list: RecyclerView, position: Int): View {
        // The layout manager only has views for laid-out positions, so the row is scrolled first.
        list.scrollToPosition(position)
        var row: View? = null
        assertTrue("row $position", AppHost.idleUntil { row = list.layoutManager!!.findViewByPosition(position); row != null })
        return row!!
    }

    /** Answers the date picker that is open with [day] ("yyyy-MM-dd") and taps OK. */
    fun pickDate(day: String) {
        var dialog: DatePickerDialog? = null
        assertTrue("date picker", AppHost.idleUntil { dialog = ShadowDialog.getLatestDialog() as? DatePickerDialog; dialog?.isShowing == true })
        // Calendar months start at 0, as updateDate expects: "2020-01-01" gives month 0.
        val c = Calendar.getInstance().apply { time = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(day)!! }
        dialog!!.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The wait result is not asserted; the callers check the date fields themselves.
        AppHost.idleUntil { !dialog!!.isShowing }
    }

    /** Waits for the screen [from] opens next. */
    fun nextScreen(from: Activity): Intent {
        var next: Intent? = null
        // nextStartedActivity takes the intent off the queue, so each call waits for a newer
        // screen.
        assertTrue("next screen", AppHost.idleUntil { next = shadowOf(from).nextStartedActivity; next != null })
        return next!!
    }

    /** Answers the picker [from] opened by tapping its row [position]. */
    fun pick(from: Activity, position: Int) {
        // The started screen does not run by itself; it is built here from the intent [from] sent.
        val picker = Robolectric.buildActivity(SpinnerPickerActivity::class.java, nextScreen(from)).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.rvList)!!
        assertTrue("picker row $position", AppHost.idleUntil { list.adapter!!.itemCount > position })
        tap(row(list, position))
        AppHost.idleUntil { picker.isFinishing }
    }

    /** The signed-in upline adds a commission plan (the add-plan job's request) with these lottery and jackpot rates. */
    fun addPlan(name: String, lottery: Double, jackpot: Double) =
        api.addCommPlan(AddCommPlanParam("[{\"value\":\"lottery\",\"comm_rate\":$lottery},{\"value\":\"jackpot\",\"comm_rate\":$jackpot}]", name)).blockingFirst()

    /** The signed-in upline adds a member to their downline (the add-member job's request). */
    fun addMember(mobile: String, name: String = "Member $mobile", group: Int? = null) =
        api.addAffiliateMember(AddAffiliateMemberParam(mobile, name, "secret12", null, group)).blockingFirst()
}
