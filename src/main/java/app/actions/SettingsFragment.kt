/*
 * Builds the settings screen: it inflates the settings layout, turns each row's clicks into
 * throttled streams, and hands them either to fragment-side consumers or to view-model observers.
 * Two local subjects carry the logout and cache-clear triggers. View-model state streams feed back
 * into row visibility, the version label and the currency and push rows. All subscriptions are
 * made in onViewCreated, and the initial view-model signal is sent only after they are attached.
 */
package app.actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import app.screens.BaseBindingFragment
import app.ui.binding.FragmentSettingsBinding
import app.subjects.EventSubject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.createEventSubject
import app.ui.LiveDataFactory.clicks as userClicked
import app.lottery.ui.EventDispatcher
import app.viewmodel2.AboutSignalObserver
import app.viewmodel2.HomeSignalObserver
import app.viewmodel2.NotificationObserver
import app.viewmodel2.MainViewModel

/**
 * Settings screen: inflates the settings layout through [FragmentSettingsBinding]
 * and wires its rows to [MainViewModel].
 */
class SettingsFragment : BaseBindingFragment<ViewBinding>() {

    /**
     * Koin resolves this lazily on first access, which happens at observeViewModel in
     * onViewCreated.
     */
    val viewModel by viewModel<MainViewModel>()

    // Emitted when the user confirms the logout dialog
    val logoutRequests: EventSubject<Unit> = createEventSubject()
    /**
     * Like logoutRequests it carries no payload, so each emission is only a trigger for the
     * cache-clearing handler set up in onViewCreated.
     */
    val clearCacheRequests: EventSubject<Unit> = createEventSubject()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding =
        FragmentSettingsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel(viewModel)

        // The base class is typed on ViewBinding, so the concrete binding must be cast back; the
        // non-null assertion throws if binding is null here.
        val settingsBinding = binding!! as FragmentSettingsBinding

        // Events -> VM
        // Each row waits 500 ms between clicks, so quick repeat taps do not fire its handler
        // twice.
        subscribeTo(userClicked(settingsBinding.howToEarnLinearLayout, 500L), HelpActionConsumer(this, 1))
        subscribeTo(userClicked(settingsBinding.changePasswordLinearLayout, 500L), MenuActionConsumer(this, 2))
        subscribeTo(userClicked(settingsBinding.currencyLayout, 500L), NavigationActionConsumer(this, 2))
        subscribeTo(userClicked(settingsBinding.changeLanguageLinearLayout, 500L), HelpActionConsumer(this, 2))
        // These rows go to observers built on the view model through subscribeOnMain, rather than
        // to consumers built on the fragment.
        viewModel.subscribeOnMain(userClicked(settingsBinding.privacyPolicyLinearLayout, 500L), HomeSignalObserver(viewModel, 2))
        viewModel.subscribeOnMain(userClicked(settingsBinding.termConditionLinearLayout, 500L), NotificationObserver(viewModel, 2))
        viewModel.subscribeOnMain(userClicked(settingsBinding.aboutUsLinearLayout, 500L), AboutSignalObserver(viewModel, 2))
        subscribeTo(userClicked(settingsBinding.contactUsLinearLayout, 500L), NavigationActionConsumer(this, 3))
        subscribeTo(userClicked(settingsBinding.clearCacheLinearLayout, 500L), HelpActionConsumer(this, 0))
        viewModel.subscribeOnMain(userClicked(settingsBinding.versionUpdateLinearLayout, 500L), AboutSignalObserver(viewModel, 3))
        subscribeTo(userClicked(settingsBinding.changeAppIconLayout, 500L), HelpActionConsumer(this, 3))
        subscribeTo(userClicked(settingsBinding.changeDisplayLayout, 500L), MenuActionConsumer(this, 5))
        subscribeTo(userClicked(settingsBinding.logoutLinearLayout, 500L), MenuActionConsumer(this, 1))
        viewModel.subscribeOnMain(userClicked(settingsBinding.toggleSwitch, 500L), NotificationObserver(viewModel, 6))
        subscribeTo(userClicked(settingsBinding.blogLinearLayout, 500L), NavigationActionConsumer(this, 0))
        viewModel.subscribeOnMain(userClicked(settingsBinding.troubleshootNotificationLinearLayout, 500L), NotificationObserver(viewModel, 7))

        viewModel.subscribeOnMain(logoutRequests, AboutSignalObserver(viewModel, 6))
        // Clearing the cache resets the app: cached files, the session and the preferences go,
        // then it restarts from the splash.
        subscribeTo(clearCacheRequests) {
            // requireContext throws if the fragment is detached; the Boolean from
            // deleteRecursively is not checked, so the session and preferences are cleared even if
            // some files remain.
            requireContext().cacheDir.deleteRecursively()
            viewModel.sessionManager.clearSession()
            viewModel.sessionManager.preferences.clear()
            // Sent last, after all state is gone; its subscriber is the NavigationActionConsumer
            // attached further down.
            viewModel.refreshEvent.emit(Unit)
        }

        // Lambdas below capture this binding once, unlike the loggedIn handler, which re-reads
        // binding on every emission.
        val stateBinding = binding!! as FragmentSettingsBinding

        // ViewModel -> UI
        subscribeTo(viewModel.loggedInState) { loggedIn ->
            val rowVisibility = if (loggedIn) View.VISIBLE else View.GONE
            // Skips the update when binding is null or is not the settings binding.
            val currentBinding = binding as? FragmentSettingsBinding ?: return@subscribeTo
            currentBinding.logoutLinearLayout.visibility = rowVisibility
            currentBinding.changePasswordLinearLayout.visibility = rowVisibility
        }
        // loggedInState has two subscribers: the row visibility above and this currency consumer.
        subscribeTo(viewModel.loggedInState, CurrencyBindingConsumer(stateBinding, 0))
        // tokenState carries the version label, e.g. "v1.1.0 (5)"; versionState the server's answer.
        subscribeTo(viewModel.tokenState) { version ->
            stateBinding.versionTextView.text = version
        }
        subscribeTo(viewModel.versionState, MenuActionConsumer(this, 0))
        // The logic is inverted: enabled = false shows the troubleshoot row and enabled = true
        // hides it.
        subscribeTo(viewModel.receivePushState) { enabled ->
            stateBinding.troubleshootNotificationLinearLayout.visibility =
                if (!enabled) View.VISIBLE else View.GONE
        }
        // A second subscriber on the same push stream.
        subscribeTo(viewModel.receivePushState, EventDispatcher(stateBinding, 12))
        subscribeTo(viewModel.currencyState, CurrencyBindingConsumer(stateBinding, 1))

        // One-shot events
        subscribeTo(viewModel.errorMessage) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        subscribeTo(viewModel.webViewEvent, MenuActionConsumer(this, 3))
        subscribeTo(viewModel.refreshEvent, NavigationActionConsumer(this, 5))

        // Emitted last so every subscription above is already attached when the state is read.
        HomeSignalObserver(viewModel, 0).accept(Unit)
    }
}
