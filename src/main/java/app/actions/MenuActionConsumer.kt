/*
 * Handles settings-menu emissions for the owning fragment, with the action code set at
 * construction choosing both the branch and the type the value is cast to. Code 0 reads a version
 * response and either shows an update dialog or posts an up-to-date event through the fragment's
 * user store. Codes 1 and 4 show confirmation dialogs whose answers return to the fragment via
 * FragmentCallback. The remaining codes start activities, and a value of the wrong type for its
 * code throws ClassCastException.
 */
package app.actions

import android.content.Intent
import androidx.core.os.bundleOf
import app.callbacks.DelegatingCallback
import app.callbacks.FragmentCallback
import com.evneren.kinglotto4d.manager.ActionType
import app.ui.ViewUtils
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.base.BaseWebViewActivity
import com.evneren.kinglotto4d.base.BaseWebViewModel
import com.evneren.kinglotto4d.common.model.CommonDialogModel
import com.evneren.kinglotto4d.manager.ActionEvent
import com.evneren.kinglotto4d.module.account.ui.activity.ChangePasswordActivity
import com.evneren.kinglotto4d.module.main.ui.activity.ChangeDisplayFontSizeActivity
import com.evneren.kinglotto4d.server.response.JsonGetVersion
import io.reactivex.rxjava3.functions.Consumer

class MenuActionConsumer(
    private val owner: SettingsFragment,
    private val action: Int
) : Consumer<Any> {

    override fun accept(t: Any) {
        when (action) {
            0 -> {
                (t as JsonGetVersion).data?.let {
                    // Null version fields are passed as empty strings, so compareVersion always
                    // receives a non-null argument.
                    val isHaveNewVersion =
                        owner.settingsStore.compareVersion(it.latestVer.orEmpty()) > 0
                    // isForceUpdate is computed on every response but is read only when the update
                    // dialog is shown.
                    val isForceUpdate =
                        owner.settingsStore.compareVersion(it.forceUpdateVer.orEmpty()) > 0
                    // Offer the update only when the latest version is newer than the installed one
                    if (isHaveNewVersion) {
                        val dialog = UpdateDialogFragment().apply {
                            // The force flag and the whole version data reach the dialog under the
                            // keys BOOLEAN and OBJECT, so renaming a key here needs the same
                            // change where the dialog reads its arguments.
                            arguments = bundleOf(
                                "BOOLEAN" to isForceUpdate,
                                "OBJECT" to it
                            )
                        }
                        ViewUtils.showFragment(dialog, owner.childFragmentManager)
                    } else {
                        owner.userStore.post(ActionEvent(ActionType.APP_UP_TO_DATE))
                    }
                }
            }

            1 -> {
                // The cast throws if the stream emits anything but Unit; confirming asks the
                // fragment to log out.
                val unit = t as Unit
                // The logout dialog uses the negative button style, and FragmentCallback code 3
                // tells the fragment which dialog answered.
                ViewUtils.showDialog(
                    owner.childFragmentManager,
                    CommonDialogModel(
                        owner.getString(R.string.title_logout),
                        owner.getString(R.string.message_logout),
                        owner.getString(R.string.logout), owner.getString(R.string.cancel),
                        R.drawable.bg_negative_button_shape,
                        true
                    ),
                    FragmentCallback(owner, 3)
                )
            }

            2 -> {
                owner.startActivity(Intent(owner.requireContext(), ChangePasswordActivity::class.java))
            }

            3 -> {
                (t as BaseWebViewModel).let {
                    owner.startActivity(
                        Intent(
                            owner.requireContext(),
                            BaseWebViewActivity::class.java
                        ).apply {
                            // The web view screen receives the model's url and titleId as the URL
                            // and TITLE_ID extras.
                            putExtra("URL", it.url)
                            putExtra("TITLE_ID", it.titleId)
                        })
                }
            }

            4 -> {
                // The promotion text doubles as the confirm label, and FragmentCallback code 9
                // routes the answer back to the fragment.
                ViewUtils.showDialog(
                    owner.childFragmentManager,
                    CommonDialogModel(
                        owner.getString(R.string.promotion),
                        owner.getString(R.string.message_promotion),
                        owner.getString(R.string.promotion), owner.getString(R.string.cancel),
                        R.drawable.bg_selector_button,
                        true
                    ),
                    FragmentCallback(owner, 9)
                )
            }

            else -> {
                owner.startActivity(
                    Intent(
                        owner.requireContext(),
                        ChangeDisplayFontSizeActivity::class.java
                    )
                )
            }
        }
    }

}
