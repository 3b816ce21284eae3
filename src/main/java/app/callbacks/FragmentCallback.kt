package app.callbacks

import android.content.Intent
import app.actions.SettingsFragment
import app.ext.DialogCallback
import com.evneren.kinglotto4d.module.main.ui.activity.PromotionActivity

/**
 * The confirm button of a settings dialog: kind 9 opens the promotions, any other kind confirms
 * the logout.
 */
class FragmentCallback(val owner: SettingsFragment, val kind: Int) : DialogCallback {
    override fun onPositive() {
        when (kind) {
            // Needs an attached fragment; requireContext throws otherwise.
            9 -> owner.startActivity(Intent(owner.requireContext(), PromotionActivity::class.java))
            else -> owner.logoutRequests.onNext(Unit)
        }
    }
}
