/*
 * Tests Google sign-in from the register tab on a device that reports Play services as available.
 * PlayServicesOnDevice is a Robolectric shadow that makes that check succeed, so the app offers
 * its Google card. The test taps the card twice. With no account set, the app shows a toast and
 * opens the add-account settings screen. With an account set on CredentialManager.googleAccount,
 * the app makes the account and starts MainActivity, and the profile API then returns the new
 * user's name and email.
 */
package jobs.auth

import android.content.Context
import android.provider.Settings
import androidx.credentials.CredentialManager
import app.api.ProfileApi
import app.network.ServiceFactory
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.module.main.ui.activity.MainActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import jobs.auth.Screens.card
import jobs.auth.Screens.nextScreen
import jobs.auth.Screens.session
import jobs.auth.Screens.tab
import jobs.auth.Screens.tap
import jobs.auth.Screens.toastSays
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import start.AppHost

/** A device with Google Play services, where the app offers Google sign-in. */
@Implements(GoogleApiAvailabilityLight::class)
class PlayServicesOnDevice {
    /**
     * Every availability check in a test that uses this shadow reports SUCCESS.
     */
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class GoogleSignInJobTest {
    @After
    fun tearDown() {
        // googleAccount is set on the class and shared across tests, so it is reset here;
        // otherwise the next test would start with an account.
        CredentialManager.googleAccount = null
        stopKoin()
    }

    @Test
    fun googleSignInOnTheRegisterScreenMakesTheAccountAndSignsIn() {
        val main = AppHost.launch() as MainActivity
        val google = card(tab(main, main.binding.container2), R.id.loginCard1, R.string.sign_in_google)

        // No Google account on the device yet: the app asks for one to be added.
        tap(google)
        assertTrue(toastSays("No Google account on this device. Please add one."))
        assertEquals(Settings.ACTION_ADD_ACCOUNT, nextScreen(main).action)
        // The failed attempt leaves no session.
        assertNull(session.userCover)

        // The value carries the email and the display name separated by "|", as the profile check
        // below confirms.
        CredentialManager.googleAccount = "ann@example.com|Ann Lee"
        tap(google)
        assertEquals(MainActivity::class.java.name, nextScreen(main).component!!.className)
        // The profile is fetched with the new session, which shows that the server made the
        // account and not only the screen.
        val user = ServiceFactory.create(ProfileApi::class.java, 60L).getProfile().blockingFirst().data!!.user!!
        assertEquals("Ann Lee" to "ann@example.com", user.name to user.email)
    }
}
