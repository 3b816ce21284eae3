/*
 * Checks what the app does on start-up against AppHost's server. The cases are a normal launch, a
 * server in maintenance, an unreachable server, a session the server has ended, and the app's
 * name. Each test launches the app or its splash screen, then reads the resulting activity, the
 * stored session data, toasts and visible texts. Tests that switch the server into maintenance or
 * point the app at another address undo that afterwards, because AppHost.server and
 * ServiceFactory.baseUrl outlive a single test.
 */
package jobs.auth

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.api.AuthApi
import app.network.ServiceFactory
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.base.MaintenanceActivity
import com.evneren.kinglotto4d.module.authenticate.ui.activity.SplashScreenActivity
import com.evneren.kinglotto4d.module.authenticate.ui.activity.CustomSplashScreenActivity
import com.evneren.kinglotto4d.module.main.ui.activity.MainActivity
import jobs.auth.Screens.nextScreen
import jobs.auth.Screens.session
import jobs.auth.Screens.tap
import jobs.auth.Screens.toastSays
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppHost

@RunWith(RobolectricTestRunner::class)
class StartUpJobsTest {
    @After
    fun tearDown() {
        // Reset here so a failing maintenance test cannot leave later tests facing a server in
        // maintenance.
        AppHost.server.maintenance = false
        stopKoin()
    }

    @Test
    fun launcherChecksTheVersionSavesServerDataAsksForNotificationsAndOpensTheMainScreen() {
        val screen = AppHost.launch()
        assertTrue(screen is MainActivity)
        // The host granted the permission the splash asked for.
        assertEquals(PackageManager.PERMISSION_GRANTED,
            ContextCompat.checkSelfPermission(RuntimeEnvironment.getApplication(), Manifest.permission.POST_NOTIFICATIONS))
        // The master and CMS data the splash fetched are kept in the session for later screens.
        assertEquals(listOf("MYR", "SGD"), session.getMasterData()!!.currencyList!!.map { it?.currency })
        assertEquals("Welcome! Draws close at 7 pm every day.", session.getCmsData()!!.scrollingMessage)
    }

    @Test
    fun serverInMaintenanceOpensTheMaintenanceScreen() {
        AppHost.server.maintenance = true
        val screen = AppHost.launch()
        assertTrue(screen is MaintenanceActivity)
        // The maintenance message is the only text the screen shows.
        assertEquals(listOf(screen.getString(R.string.server_maintenance)), AppHost.visibleTexts(screen))
    }

    @Test
    fun anUnreachableServerLeavesATryAgainThatStartsOnceTheServerAnswers() {
        // Port 1 on the local host has no server, so every request from the splash fails.
        ServiceFactory.baseUrl.onNext("http://127.0.0.1:1/")
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val tryAgain = splash.binding.tryAgainText
        // The finally block restores the real address even when an assertion fails, so later tests
        // reach the server.
        try {
            assertTrue(AppHost.idleUntil { tryAgain.isShown })
            assertEquals(splash.getString(R.string.try_again), tryAgain.text.toString())
        } finally {
            ServiceFactory.baseUrl.onNext(AppHost.server.baseUrl())
        }
        // The retry runs against the restored address; success stores CMS data and hides the
        // button.
        tap(tryAgain)
        assertTrue(AppHost.idleUntil { session.getCmsData() != null && !tryAgain.isShown })
    }

    @Test
    fun expiredSessionGoesBackToTheSplashSignedOut() {
        AppHost.signIn("0160000001", "abc123")
        // The server ends the session; the app still holds its token.
        ServiceFactory.create(AuthApi::class.java, 60L).logout().blockingFirst()
        val main = AppHost.launch()
        assertEquals(CustomSplashScreenActivity::class.java.name, nextScreen(main).component!!.className)
        assertTrue(toastSays("Your session has expired. Please log in again."))
        assertNull(session.userCover)
    }

    @Test
    fun theAppAndItsReadmeAreNamedForWhatTheAppIs() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("4D Lottery", app.applicationInfo.loadLabel(app.packageManager).toString())
        // README.md is read relative to the test's working directory.
        assertEquals("# 4D Lottery (Android)", java.io.File("README.md").readLines().first())
    }
}
