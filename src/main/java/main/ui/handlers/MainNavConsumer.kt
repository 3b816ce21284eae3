package main.ui.handlers

import android.content.Intent
import app.actions.TabbedFragment
import app.util.ViewUtils
import com.evneren.kinglotto4d.module.account.ui.activity.ProfileActivity
import com.evneren.kinglotto4d.module.main.ui.activity.MainActivity
import s6.c_2

/**
 * Mode 0 opens the profile screen; other modes show a TabbedFragment dialog through the activity's
 * fragment manager.
 */
class MainNavConsumer(val activity: MainActivity, val mode: Int) : c_2<Any> {
    override fun accept(value: Any) {
        when (mode) {
            0 -> {
                activity.startActivity(
                    Intent(
                        activity.getPackageContext(),
                        ProfileActivity::class.java
                    )
                )
            }
            else -> {
                val nav = TabbedFragment()
                // Uses supportFragmentManager, so the dialog follows the activity's lifecycle.
                ViewUtils.showDialog(nav, activity.supportFragmentManager)
            }
        }
    }
}
