package app.actions

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.viewbinding.ViewBinding
import app.screens.BaseBindingFragment
import com.facebook.drawee.backends.pipeline.Fresco
import app.ui.binding.FragmentSettingsBinding
import app.subjects.EventSubject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.createEventSubject
import reactive.userClicked
import app.viewmodel2.MainViewModel

/**
 * Settings screen: inflates the settings layout through [FragmentSettingsBinding]
 * and wires its rows to [MainViewModel].
 */
class SettingsFragment : BaseBindingFragment() {

    private val viewModel by viewModel<MainViewModel>()

    // Emitted when the user confirms the logout / clear cache dialogs
    private val logoutRequests: EventSubject<Unit> = createEventSubject()
    private val clearCacheRequests: EventSubject<Unit> = createEventSubject()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding =
        FragmentSettingsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the subscriptions below that rely on the view model being observed.
        observeViewModel(viewModel)

        // Non-null assertion: the binding exists from createBinding by the time the view is
        // created.
        val settingsBinding = binding!! as FragmentSettingsBinding

        // Events -> VM
        viewModel.lifecycleSubject.emit(fragmentLifecycle())
        viewModel.subscribeOnMain(loadingSubject) { viewModel.onLoadingReady() }
        // Each row waits 500 ms between clicks, so quick repeat taps do not fire its handler
        // twice.
        viewModel.subscribeOnMain(userClicked(settingsBinding.howToEarnLinearLayout, 500L)) { viewModel.onHowToEarnClicked() }
        viewModel.subscribeOnMain(userClicked(settingsBinding.changePasswordLinearLayout, 500L)) { viewModel.onChangePasswordClicked() }
        viewModel.subscribeOnMain(userClicked(settingsBinding.currencyLayout, 500L)) { viewModel.onCurrencyClicked() }
        viewModel.subscribeOnMain(userClicked(settingsBinding.changeLanguageLinearLayout, 500L)) { viewModel.onChangeLanguageClicked() }
        viewModel.subscribeOnMain(userClicked(settingsBinding.privacyPolicyLinearLayout, 500L)) { viewModel.onPrivacyPolicyClicked() }
        viewModel.subscribeOnMain(userClicked(settingsBinding.termConditionLinearLayout, 500L)) { viewModel.onTermsAndConditionsClicked() }
        viewModel.subscribeOnMain(userClicked(settingsBinding.aboutUsLinearLayout, 500L)) { viewModel.onAboutUsClicked() }
        viewModel.subscribeOnMain(userClicked(settingsBinding.contactUsLinearLayout, 500L)) { viewModel.onContactUsClicked() }
        viewModel.subscribeOnMain(userClicked(settingsBinding.clearCacheLinearLayout, 500L)) { viewModel.onRequestClearCache() }
        viewModel.subscribeOnMain(userClicked(settingsBinding.versionUpdateLinearLayout, 500L)) { viewModel.onVersionUpdateClicked() }
        viewModel.subscribeOnMain(userClicked(settingsBinding.changeAppIconLayout, 500L)) { viewModel.onChangeAppIconClicked() }
        viewModel.subscribeOnMain(userClicked(settingsBinding.changeDisplayLayout, 500L)) { viewModel.onChangeDisplayClicked() }
        viewModel.subscribeOnMain(userClicked(settingsBinding.logoutLinearLayout, 500L)) { viewModel.onRequestLogout() }
        viewModel.subscribeOnMain(userClicked(settingsBinding.notificationLinearLayout, 500L)) { viewModel.onNotificationSettingsClicked() }
        viewModel.subscribeOnMain(userClicked(settingsBinding.blogLinearLayout, 500L)) { viewModel.onBlogClicked() }
        viewModel.subscribeOnMain(userClicked(settingsBinding.troubleshootNotificationLinearLayout, 500L)) { viewModel.onTroubleshootClicked() }

        // Confirmed dialog actions return to the view model through these subjects rather than
        // directly from the dialog callbacks.
        viewModel.subscribeOnMain(logoutRequests) { viewModel.onConfirmLogout() }
        viewModel.subscribeOnMain(clearCacheRequests) { viewModel.onConfirmClearCache() }
        viewModel.subscribeOnMain(viewModel.signalManager.events) { viewModel.onSignal(it) }

        val stateBinding = binding!! as FragmentSettingsBinding

        // ViewModel -> UI
        subscribeTo(viewModel.loggedInState) { loggedIn ->
            val rowVisibility = if (loggedIn) View.VISIBLE else View.GONE
            // Re-reads the binding on every emission instead of capturing it, and skips the update
            // when it is no longer a settings binding.
            val currentBinding = binding as? FragmentSettingsBinding ?: return@subscribeTo
            currentBinding.logoutLinearLayout.visibility = rowVisibility
            currentBinding.changePasswordLinearLayout.visibility = rowVisibility
        }
        subscribeTo(viewModel.tokenState) { checked ->
            if (stateBinding.memberTypeSwitch.isChecked != checked) {
                stateBinding.memberTypeSwitch.isChecked = checked
            }
        }
        subscribeTo(viewModel.versionState) { version ->
            stateBinding.versionTextView.text = version
        }
        // The troubleshoot row shows only while push receiving is off and hides once it is on.
        subscribeTo(viewModel.receivePushState) { enabled ->
            stateBinding.troubleshootNotificationLinearLayout.visibility =
                if (!enabled) View.VISIBLE else View.GONE
        }
        subscribeTo(viewModel.currencyState) { iconUrl ->
            stateBinding.remainingTokenImageView.setImageURI(iconUrl)
        }

        // One-shot events
        subscribeTo(viewModel.showToastEvent) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        // Recreating the host activity rebuilds it, with this fragment, so its screens pick up the
        // new state.
        subscribeTo(viewModel.updateViewPagerEvent) { requireActivity().recreate() }
        subscribeTo(viewModel.showVersionDialogEvent) { message ->
            AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
        // Confirming only emits into logoutRequests; the view model acts in onConfirmLogout, and
        // cancel emits nothing.
        subscribeTo(viewModel.logoutRequestEvent) { message ->
            AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { _, _ -> logoutRequests.emit(Unit) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
        // Same confirm flow as logout: OK goes through clearCacheRequests to onConfirmClearCache.
        subscribeTo(viewModel.clearCacheRequestEvent) { message ->
            AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { _, _ -> clearCacheRequests.emit(Unit) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
        // Clears Fresco's image caches in this process once the view model reports the clear is
        // done.
        subscribeTo(viewModel.clearCacheDoneEvent) { Fresco.getImagePipeline().clearCaches() }
        subscribeTo(viewModel.memberTypeDialogEvent) { message ->
            AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
        subscribeTo(viewModel.openActivityEvent) { activityClass ->
            startActivity(Intent(requireContext(), activityClass))
        }
        subscribeTo(viewModel.openUrlEvent) { url ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
        // Opens the system notification settings for this app's own package.
        subscribeTo(viewModel.openNotificationSettingsEvent) {
            startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
            )
        }
        subscribeTo(viewModel.nightModeEvent) { mode ->
            AppCompatDelegate.setDefaultNightMode(mode)
        }
        // A mailto URI with ACTION_SENDTO lets the chooser offer email apps only.
        subscribeTo(viewModel.contactEmailEvent) { address ->
            startActivity(Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null)))
        }
        subscribeTo(viewModel.openUpdatePageEvent) { url ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
        subscribeTo(viewModel.finishEvent) { requireActivity().finish() }
        // NEW_TASK together with CLEAR_TASK drops the whole current task, so the started activity
        // becomes the only one and back cannot return to settings.
        subscribeTo(viewModel.restartEvent) { activityClass ->
            startActivity(
                Intent(requireContext(), activityClass)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }

        // Emitted last so every subscription above, including the one that calls onLoadingReady,
        // is already attached when the signal fires; moving it earlier would let the event pass
        // before anyone listens.
        loadingSubject.emit(Unit)
    }
}
