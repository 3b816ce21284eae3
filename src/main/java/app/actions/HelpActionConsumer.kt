/*
 * Turns a settings-screen emission into a help or preference action, ignoring the emitted value
 * and branching only on the action code given at construction. Code 0 opens a reset dialog whose
 * answer goes back through DelegatingCallback with code 0. Codes 1 and 2 and every other code each
 * launch a separate activity from the fragment's context.
 */
package app.actions

import android.content.Intent
import app.callbacks.DelegatingCallback
import app.ui.ViewUtils
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.common.model.CommonDialogModel
import com.evneren.kinglotto4d.module.home.ui.activity.HowToEarnActivity
import com.evneren.kinglotto4d.module.main.ui.activity.ChangeLanguageActivity
import com.evneren.kinglotto4d.module.main.ui.activity.CustomAppNameAndIconActivity
import io.reactivex.rxjava3.functions.Consumer

class HelpActionConsumer(
    private val owner: SettingsFragment,
    private val action: Int
) : Consumer<Any> {

    override fun accept(t: Any) {
        when (action) {
            0 -> {
                // The empty title and empty second button leave a single confirm button; confirming
                // asks the fragment to clear the cache.
                ViewUtils.showDialog(
                    owner.childFragmentManager,
                    CommonDialogModel(
                        "",
                        owner.getString(R.string.message_reset_app),
                        owner.getString(R.string.confirm), "", R.drawable.bg_neutral_button_shape,
                        true
                    ),
                    DelegatingCallback(owner, 0)
                )
            }

            // requireContext throws IllegalStateException if the fragment is detached when the
            // emission arrives, so these launches assume an attached owner.
            1 -> owner.startActivity(Intent(owner.requireContext(), HowToEarnActivity::class.java))

            2 -> owner.startActivity(Intent(owner.requireContext(), ChangeLanguageActivity::class.java))

            else -> {
                owner.startActivity(Intent(owner.requireContext(), CustomAppNameAndIconActivity::class.java))
            }
        }
    }
}
