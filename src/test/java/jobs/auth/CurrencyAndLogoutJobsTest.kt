/*
 * Tests the Settings jobs that end in a restart: choosing a currency and logging out.
 * currencyScreen opens Settings through container5, taps Currency, builds the started
 * CurrencyActivity from its intent and expects MYR and SGD to be listed. Tapping SGD must start
 * the splash screen and store SGD in the session. When a user is signed in, the currency change
 * asks for confirmation first, and signedOut then checks both the device side and the server side
 * of the logout.
 */
package jobs.auth

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.ProfileApi
import app.network.ServiceFactory
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.module.authenticate.ui.activity.CurrencyActivity
import com.evneren.kinglotto4d.module.authenticate.ui.activity.CustomSplashScreenActivity
import com.evneren.kinglotto4d.module.main.ui.activity.MainActivity
import com.evneren.kinglotto4d.server.response.UserCover
import jobs.auth.Screens.click
import jobs.auth.Screens.confirmDialog
import jobs.auth.Screens.nextScreen
import jobs.auth.Screens.session
import jobs.auth.Screens.tab
import jobs.auth.Screens.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.AppHost

@RunWith(RobolectricTestRunner::class)
class CurrencyAndLogoutJobsTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /** Settings -> Currency: the list of the server's currencies. */
    private fun currencyScreen(main: MainActivity): Pair<CurrencyActivity, RecyclerView> {
        click(tab(main, main.binding.container5), R.id.currencyLayout)
        // Robolectric records the next activity instead of starting it, so the test builds that
        // activity from the recorded intent.
        val screen = Robolectric.buildActivity(CurrencyActivity::class.java, nextScreen(main)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The wait is not asserted, because the next line checks the list's contents anyway.
        AppHost.idleUntil { list.childCount == 2 }
        assertEquals(listOf("MYR", "SGD"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.currencyText)!!.text.toString() })
        return screen to list
    }

    /** Signed out on the device, and the server no longer takes the old token. */
    private fun signedOut(user: UserCover) {
        assertNull(session.userCover)
        // Puts the old user back so the next request carries the old session; that request failing
        // shows the server no longer accepts it.
        session.userCover = user
        // runCatching turns the expected error into a failure result instead of ending the test.
        assertTrue(runCatching { ServiceFactory.create(ProfileApi::class.java, 60L).getProfile().blockingFirst() }.isFailure)
    }

    @Test
    fun choosingACurrencySavesItAndStartsTheAppAgain() {
        val main = AppHost.launch() as MainActivity
        val (screen, list) = currencyScreen(main)
        // Child 1 is SGD, in the order checked in currencyScreen.
        tap(list.getChildAt(1))
        assertEquals(CustomSplashScreenActivity::class.java.name, nextScreen(screen).component!!.className)
        assertEquals("SGD", session.getCurrency()!!.currency)
    }

    @Test
    fun choosingACurrencyWhileSignedInLogsOutFirst() {
        val user = AppHost.signIn("0190000001", "abc123")
        val main = AppHost.launch() as MainActivity
        val (screen, list) = currencyScreen(main)
        tap(list.getChildAt(1))
        // While a user is signed in, the tap first asks to confirm; this dialog is in the
        // activity's fragment manager.
        confirmDialog(screen.supportFragmentManager)
        assertEquals(CustomSplashScreenActivity::class.java.name, nextScreen(screen).component!!.className)
        assertEquals("SGD", session.getCurrency()!!.currency)
        signedOut(user)
    }

    @Test
    fun logoutEndsTheSessionAndStartsTheAppAgain() {
        val user = AppHost.signIn("0190000002", "abc123")
        val main = AppHost.launch() as MainActivity
        val settings = tab(main, main.binding.container5)
        click(settings, R.id.logoutLinearLayout)
        // Here the confirm dialog is a child of the Settings fragment, not of the activity.
        confirmDialog(settings.childFragmentManager)
        assertEquals(CustomSplashScreenActivity::class.java.name, nextScreen(main).component!!.className)
        signedOut(user)
    }
}
