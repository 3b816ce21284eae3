/*
 * Maps settings-screen emissions to navigation, ignoring each emitted value and acting only on the
 * action code chosen at construction. Codes 0 to 3 each open one screen from the fragment's
 * context. Code 4 shows a join-group dialog whose answer returns through FragmentActionCallback.
 * Any other code relaunches the splash activity.
 */
package app.actions

import android.content.Intent
import app.callbacks.FragmentActionCallback
import app.ui.ViewUtils
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.common.model.CommonDialogModel
import com.evneren.kinglotto4d.module.authenticate.ui.activity.CurrencyActivity
import com.evneren.kinglotto4d.module.authenticate.ui.activity.CustomSplashScreenActivity
import com.evneren.kinglotto4d.module.bet.ui.activity.HowToBetActivity
import com.evneren.kinglotto4d.module.main.ui.activity.BlogActivity
import com.evneren.kinglotto4d.module.main.ui.activity.ContactUsActivity
import io.reactivex.rxjava3.functions.Consumer

class NavigationActionConsumer(
    private val owner: SettingsFragment,
    private val action: Int
) : Consumer<Any> {

    override fun accept(t: Any) {
        when (action) {
            0 -> {
                owner.startActivity(Intent(owner.requireContext(), BlogActivity::class.java))
            }

            1 -> {
                owner.startActivity(Intent(owner.requireContext(), HowToBetActivity::class.java))
            }

            2 -> {
                owner.startActivity(Intent(owner.requireContext(), CurrencyActivity::class.java))
            }

            3 -> {
                owner.startActivity(Intent(owner.requireContext(), ContactUsActivity::class.java))
            }

            4 -> {
                // This dialog passes the WhatsApp icon in the drawable position where the other
                // dialogs pass a button background, and FragmentActionCallback code 5 identifies
                // it to the fragment.
                ViewUtils.showDialog(
                    owner.childFragmentManager,
                    CommonDialogModel(
                        owner.getString(R.string.join_group),
                        owner.getString(R.string.message_join_group),
                        owner.getString(R.string.confirm), owner.getString(R.string.cancel), R.drawable.ic_whatsapp,
                        true
                    ),
                    FragmentActionCallback(owner, 5)
                )
            }

            else -> {
                // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK,
                // and the pair finishes the activity hosting this fragment along with the rest of
                // its task.
                owner.startActivity(
                    Intent(
                        owner.requireContext(),
                        CustomSplashScreenActivity::class.java
                    ).apply {
                        // Restart from the splash screen as a fresh task
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                )
            }
        }
    }
}
