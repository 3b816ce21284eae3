/*
 * Exercises the settings page of MainActivity for signed-in users and for a visitor, binding
 * FragmentSettingsBinding to the fragment's view and clicking its rows. Results are checked in
 * three places: the views, the SessionManager taken from Koin, and fields read out of
 * AppHost.server through serverAccount and serverTokens. opened and dialog wrap the waits: the
 * first reads the next activity the main screen started, the second the single
 * CommonDialogFragment in the settings fragment's child manager. Each test signs in a different
 * mobile number.
 */
package jobs.main

import app.actions.SettingsFragment
import app.screens.CommonDialogFragment
import app.ui.binding.FragmentSettingsBinding
import app.ui.binding.IconTextButtonsBinding
import com.evneren.kinglotto4d.base.BaseWebViewActivity
import com.evneren.kinglotto4d.manager.ActionType
import com.evneren.kinglotto4d.module.main.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppHost

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @After
    fun tearDown() {
        // Stops Koin after each test, so the session helper reads the next test's objects.
        stopKoin()
    }

    /**
     * Waits for a started activity, then pops it and returns only the simple class name. Popping
     * means successive calls each see a new start, and null comes back when nothing was started,
     * because the wait's result is not asserted.
     */
    private fun MainActivity.opened(): String? {
        AppHost.idleUntil(2_000) { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity?.component?.className?.substringAfterLast('.')
    }

    /** The one dialog [settings] shows, once shown. */
    private fun dialog(settings: SettingsFragment): IconTextButtonsBinding {
        // The dialog is searched for in the settings fragment's child manager, not in the
        // activity's.
        assertTrue(AppHost.idleUntil { settings.childFragmentManager.fragments.any { it is CommonDialogFragment } })
        // single() fails if more than one CommonDialogFragment is open.
        return IconTextButtonsBinding.bind(settings.childFragmentManager.fragments.filterIsInstance<CommonDialogFragment>().single().requireView())
    }

    @Test
    fun settingsChecksTheVersionTogglesPushSendsTheTokenAndOpensThePages() {
        // container5 is the bottom tab that openTab taps to reach SettingsFragment.
        val (main, settings) = openTab<SettingsFragment>("0151702001") { it.binding.container5 }
        val b = FragmentSettingsBinding.bind(settings.requireView())
        // The label holds the version name followed by the version code in brackets.
        assertEquals("v1.1.0 (5)", b.versionTextView.text.toString())

        // The server's latest version is the installed one: no dialog, the app is up to date.
        val events = recordEvents()
        // recordEvents subscribed before this click, so the APP_UP_TO_DATE event it posts is
        // caught.
        b.versionUpdateLinearLayout.performClick()
        assertTrue(AppHost.idleUntil { events.any { it.type == ActionType.APP_UP_TO_DATE } })

        // Push off: the switch and the troubleshoot row follow the saved choice.
        assertTrue(b.toggleSwitch.isChecked && !b.troubleshootNotificationLinearLayout.isShown)
        b.toggleSwitch.performClick()
        // One click must flip the saved choice, uncheck the switch and reveal the troubleshoot
        // row, all in the same wait.
        assertTrue(AppHost.idleUntil { !session.isReceivePushNotification() && !b.toggleSwitch.isChecked && b.troubleshootNotificationLinearLayout.isShown })

        // Troubleshoot: the device's FCM token is saved and sent to the server.
        b.troubleshootNotificationLinearLayout.performClick()
        // The token must be saved locally and also match the fcmToken field of this mobile's
        // account on the server.
        assertTrue(AppHost.idleUntil { session.getFcmToken() != null && serverAccount("0151702001", "fcmToken") == session.getFcmToken() })

        // About, privacy and terms open the server's pages in the web view.
        for ((row, url) in listOf(b.aboutUsLinearLayout to "page/about", b.privacyPolicyLinearLayout to "page/privacy", b.termConditionLinearLayout to "page/terms")) {
            // Each row should start one activity, which is then opened as BaseWebViewActivity so
            // its loaded URL can be read.
            row.performClick()
            assertTrue(AppHost.idleUntil { shadowOf(main).peekNextStartedActivity() != null })
            val page = AppHost.open(BaseWebViewActivity::class.java, shadowOf(main).nextStartedActivity)
            // For example, the about row must load the server's base URL followed by "page/about".
            assertEquals(AppHost.server.baseUrl() + url, page.currentUrl)
        }
    }

    @Test
    fun settingsRowsOpenTheirScreensAndLogoutEndsTheSessionOnTheServer() {
        val (main, settings) = openTab<SettingsFragment>("0151702002") { it.binding.container5 }
        val b = FragmentSettingsBinding.bind(settings.requireView())
        val rows = listOf(
            b.howToEarnLinearLayout to "HowToEarnActivity", b.changePasswordLinearLayout to "ChangePasswordActivity",
            b.currencyLayout to "CurrencyActivity", b.changeLanguageLinearLayout to "ChangeLanguageActivity",
            b.contactUsLinearLayout to "ContactUsActivity", b.changeAppIconLayout to "CustomAppNameAndIconActivity",
            b.changeDisplayLayout to "ChangeDisplayFontSizeActivity", b.blogLinearLayout to "BlogActivity",
        )
        // Rows are clicked in list order and each start is popped by opened, so the two lists line
        // up one row to one activity name.
        assertEquals(rows.map { it.second }, rows.map { (row, _) -> row.performClick(); main.opened() })
        // Each account row shows once.
        val texts = AppHost.visibleTexts(main)
        // Each of the two account rows must appear exactly once among the visible texts.
        assertEquals(listOf(1, 1), listOf("Logout", "Change password").map { row -> texts.count { it == row } })

        // The token is read before logout because userCover becomes null afterwards.
        val token = session.userCover!!.accessToken!!
        b.logoutLinearLayout.performClick()
        // Logout goes ahead only after the confirm dialog's positive button is pressed.
        dialog(settings).positiveButton.performClick()
        assertTrue(AppHost.idleUntil { session.userCover == null })
        // After logout the server no longer holds the old token.
        assertFalse(serverTokens().containsKey(token))
        assertEquals("CustomSplashScreenActivity", main.opened())
    }

    @Test
    fun clearCacheResetsTheAppOnceConfirmedAndTheDialogCloses() {
        val (main, settings) = openTab<SettingsFragment>("0151702003") { it.binding.container5 }
        // A file placed in the cache directory before the reset lets the check below see that the
        // cache was cleared.
        val cached = java.io.File(main.cacheDir, "receipt").apply { writeText("x") }
        FragmentSettingsBinding.bind(settings.requireView()).clearCacheLinearLayout.performClick()
        val buttons = dialog(settings)
        // The dialog's footer must show the message_reset_app string.
        assertEquals(main.getString(com.evneren.kinglotto4d.R.string.message_reset_app), buttons.footerText.text.toString())
        buttons.positiveButton.performClick()
        // Confirming closes the dialog.
        assertTrue(AppHost.idleUntil { settings.childFragmentManager.fragments.none { it is CommonDialogFragment } })
        // The reset clears the user, the CMS data and the cache file together.
        assertTrue(session.userCover == null && session.getCmsData() == null && !cached.exists())
        assertEquals("CustomSplashScreenActivity", main.opened())
    }

    @Test
    fun aVisitorsSettingsHaveNoAccountRows() {
        // No signIn is done, so the screen opens for a visitor.
        val main = AppHost.open(MainActivity::class.java)
        main.binding.container5.performClick()
        // Without openTab, the settings fragment is found in the activity's fragment manager
        // directly.
        assertTrue(AppHost.idleUntil { main.supportFragmentManager.fragments.any { it is SettingsFragment } })
        val b = FragmentSettingsBinding.bind(main.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single().requireView())
        // isShown is false when the view or any of its parents is hidden.
        assertFalse(b.logoutLinearLayout.isShown || b.changePasswordLinearLayout.isShown || b.currencyLayout.isShown)
        assertTrue(b.contactUsLinearLayout.isShown && b.changeLanguageLinearLayout.isShown)
    }
}
