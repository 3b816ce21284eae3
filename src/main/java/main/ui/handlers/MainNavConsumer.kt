/*
 * Header navigation consumer that ignores the emitted value. Mode 0 opens ProfileActivity, and any
 * other mode shows a TabbedFragment through the activity's support fragment manager.
 */
package main.ui.handlers

import android.content.Intent
import app.actions.TabbedFragment
import com.evneren.kinglotto4d.module.account.ui.activity.ProfileActivity
import com.evneren.kinglotto4d.module.main.ui.activity.MainActivity
import io.reactivex.rxjava3.functions.Consumer
import app.ui.ViewUtils

class MainNavConsumer(val activity: MainActivity, val mode: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (mode) {
            0 -> {
                // packageContext is the context for the explicit Intent.
                activity.startActivity(
                    Intent(
                        activity.packageContext,
                        ProfileActivity::class.java
                    )
                )
            }
            else -> {
                // A new TabbedFragment is built on every emission. No earlier instance is reused.
                val nav = TabbedFragment()
                ViewUtils.showFragment(nav, activity.supportFragmentManager)
            }
        }
    }
}
