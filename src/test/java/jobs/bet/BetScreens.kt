package jobs.bet

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.api.WalletApi
import app.network.ServiceFactory
import app.screens.CommonDialogFragment
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.server.body.AddDepositParams
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.AppHost

/** A signed-in player whose wallet holds [deposit], made through the app's AuthApi and WalletApi. */
fun player(mobile: String, deposit: Int = 500) {
    AppHost.launch()
    AppHost.signIn(mobile)
    // blockingFirst makes the deposit land before the second sign-in reads the balance.
    ServiceFactory.create(WalletApi::class.java, 60L).addDeposit(AddDepositParams(bankId = "1", amount = "$deposit")).blockingFirst()
    // Signing in again brings the new balance into the session, as a fresh login does.
    AppHost.signIn(mobile)
}

/** The wallet balance the stand-in server holds for the signed-in player. */
fun serverBalance(): Double = ServiceFactory.create(WalletApi::class.java, 60L).getWalletBalance(0).blockingFirst().data!!.balance!!.toDouble()

/** The screens [activity] started since the last call, in order. */
fun started(activity: Activity): List<Intent> = generateSequence { shadowOf(activity).nextStartedActivity }.toList()

/** The screen of class [screen] that [activity] starts (waited for); fails when none is started. */
fun <T : Activity> startedScreen(activity: Activity, screen: Class<T>): Intent {
    var found: Intent? = null
    // started() drains the queue on each poll, so an intent found once is kept (?: found) and not
    // lost on a later, empty poll.
    AppHost.idleUntil { found = started(activity).firstOrNull { it.component?.className == screen.name } ?: found; found != null }
    // The system hands the next screen a copy of the extras, as a Parcel does.
    val parcel = android.os.Parcel.obtain()
    (found ?: error("${screen.simpleName} was not opened")).writeToParcel(parcel, 0)
    parcel.setDataPosition(0)
    // The parcel is recycled only after the intent has been read out of it.
    return Intent.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
}

/** Taps row [position] of [list] once it is laid out (a long press with [long]). */
fun RecyclerView.tapRow(position: Int, long: Boolean = false) {
    // Rows are created after layout, so the tap waits until the holder exists.
    assertTrue("row $position", AppHost.idleUntil { findViewHolderForAdapterPosition(position) != null })
    val row = findViewHolderForAdapterPosition(position)!!.itemView
    if (long) row.performLongClick() else row.performClick()
    // Runs the work the click posted, so the caller's checks see its effects.
    shadowOf(android.os.Looper.getMainLooper()).idle()
}

/** Answers the confirmation dialog [activity] shows with its positive button. */
fun confirmDialog(activity: FragmentActivity) {
    var dialog: CommonDialogFragment? = null
    // The dialog's view exists only once its fragment transaction has run on the main looper.
    assertTrue("dialog", AppHost.idleUntil { dialog = activity.supportFragmentManager.fragments.filterIsInstance<CommonDialogFragment>().firstOrNull(); dialog?.view != null })
    dialog!!.requireView().findViewById<android.view.View>(R.id.positiveButton)!!.performClick()
    shadowOf(android.os.Looper.getMainLooper()).idle()
}

/** Waits until [text] was toasted. */
fun toasted(text: String): Boolean = AppHost.idleUntil { ShadowToast.getTextOfLatestToast()?.toString() == text }

/** A private field of a screen (its binding), read as the screen's own code reads it. */
@Suppress("UNCHECKED_CAST")
fun <T> Activity.field(name: String): T = javaClass.getDeclaredField(name).let { it.isAccessible = true; it.get(this) as T }

/** Waits until [activity] shows every one of [texts]; the failure names what it shows. */
fun shows(activity: Activity, vararg texts: String) {
    // Each text must match one shown text in full; a part of a longer text does not count.
    val seen = AppHost.idleUntil { AppHost.visibleTexts(activity).containsAll(texts.toList()) }
    assertTrue("${texts.toList()} not in ${AppHost.visibleTexts(activity)}", seen)
}

/**
 * Weak keys let finished screens' views be collected; entries go with them.
 */
private val lastTap = java.util.WeakHashMap<android.view.View, Long>()

/**
 * Taps the view as a person does: the screens throttle their buttons (a second tap on a button
 * inside its [window] is dropped, the keypad's window is 0 ms), so a repeated tap waits the window out.
 */
fun android.view.View.tap(window: Long = 700) {
    // Only a view tapped before waits, and only until its window has passed.
    lastTap[this]?.let { last -> AppHost.idleUntil { System.currentTimeMillis() - last > window } }
    performClick()
    // The time is stored after the click, so the next wait counts from this tap.
    lastTap[this] = System.currentTimeMillis()
    shadowOf(android.os.Looper.getMainLooper()).idle()
}

/** The texts of the dialog [activity] shows now (empty when none is shown). */
fun dialogTexts(activity: FragmentActivity): List<String> {
    shadowOf(android.os.Looper.getMainLooper()).idle()
    // The newest dialog is the one on top.
    val view = activity.supportFragmentManager.fragments.filterIsInstance<CommonDialogFragment>().lastOrNull()?.view ?: return emptyList()
    val texts = mutableListOf<String>()
    fun walk(v: android.view.View) {
        // Hidden texts are skipped, so a closed dialog's leftovers are not reported.
        if (v is android.widget.TextView && !v.text.isNullOrBlank() && v.isShown) texts += v.text.toString()
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(view)
    return texts
}

/** Types [digits] (and ".") on bet one's keypad. */
fun com.evneren.kinglotto4d.module.bet.ui.activity.BetOneActivity.keys(digits: String) = digits.forEach { d ->
    val k = binding.keypadInclude
    // "." is typed with the plus key. Any character other than a digit or "." falls outside the
    // list.
    if (d == '.') k.keypadPlus.tap(10)
    else listOf(k.keypad0, k.keypad1, k.keypad2, k.keypad3, k.keypad4, k.keypad5, k.keypad6, k.keypad7, k.keypad8, k.keypad9)[d - '0'].tap(10)
}
