/*
 * Robolectric tests of the sign-in flows, run against AppHost's server and the Screens helpers.
 * Each test puts an account on the server, clears the local session, launches MainActivity and
 * takes its login tab. It then drives fields, buttons and cards and checks the session, the next
 * started screen, toasts or server state. tearDown resets the Facebook account setting and stops
 * Koin so the next test starts a fresh graph.
 */
package jobs.auth

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.api.AuthApi
import app.api.ProfileApi
import app.network.ServiceFactory
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.common.view.CustomSpinnerEditText
import com.evneren.kinglotto4d.common.notification.FcmService
import com.evneren.kinglotto4d.module.authenticate.ui.activity.ResetPasswordActivity
import com.evneren.kinglotto4d.module.main.ui.activity.MainActivity
import com.evneren.kinglotto4d.server.body.LoginParams
import com.evneren.kinglotto4d.server.response.JsonLogin
import app.auth.AuthResultHandler
import app.login.RegisterFragment
import com.facebook.login.LoginManager
import com.google.gson.JsonObject
import jobs.auth.Screens.card
import jobs.auth.Screens.click
import jobs.auth.Screens.dialogTexts
import jobs.auth.Screens.error
import jobs.auth.Screens.field
import jobs.auth.Screens.nextScreen
import jobs.auth.Screens.session
import jobs.auth.Screens.tab
import jobs.auth.Screens.tap
import jobs.auth.Screens.toastSays
import jobs.auth.Screens.type
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import start.AppHost

@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    @After
    fun tearDown() {
        // Cleared after each test so a Facebook account set by one test does not carry into the
        // next.
        LoginManager.accountSetting = null
        // stopKoin lets the next test start Koin again; starting it while it is running would
        // throw.
        stopKoin()
    }

    /** An account on the server, signed out on this device; then the login tab of the main screen. */
    private fun loginPage(mobile: String, password: String): Pair<MainActivity, androidx.fragment.app.Fragment> {
        // The returned user is not needed here; clearSession then drops the device's session so
        // the screen opens signed out.
        AppHost.signIn(mobile, password)
        session.clearSession()
        val main = AppHost.launch() as MainActivity
        // container1 holds the login tab, and tab returns the fragment shown there.
        return main to tab(main, main.binding.container1)
    }

    @Test
    fun loginRefusesAWrongPasswordWithTheServersMessageThenSignsIn() {
        val (main, page) = loginPage("0170000001", "abc123")
        field(page, R.id.firstSpinner).type("0170000001")
        field(page, R.id.secondSpinner).type("wrong1")
        click(page, R.id.actionButton)
        // The server's reply arrives asynchronously, so the test idles until its message shows
        // under the password field.
        assertTrue(AppHost.idleUntil { field(page, R.id.secondSpinner).error == "The mobile number or password is incorrect." })
        // A refused login stores no session.
        assertNull(session.userCover)

        field(page, R.id.secondSpinner).type("abc123")
        click(page, R.id.actionButton)
        // A successful login starts MainActivity again.
        assertEquals(MainActivity::class.java.name, nextScreen(main).component!!.className)
        // The kept token is the server's session: the profile answers to it.
        assertNotNull(session.userCover!!.accessToken)
        assertEquals("0170000001", ServiceFactory.create(ProfileApi::class.java, 60L).getProfile().blockingFirst().data!!.user!!.mobile)
        // The device's FCM token, fetched for the login, is kept and went with it.
        assertEquals(session.getFcmToken()!!, AppHost.server.fcmToken("0170000001"))
    }

    @Test
    fun loginChecksBothFieldsBeforeAskingTheServer() {
        val (_, page) = loginPage("0170000002", "abc123")
        click(page, R.id.actionButton)
        // Both fields start empty, so one click must flag both before any request is made.
        AppHost.idleUntil { field(page, R.id.secondSpinner).error != null }
        assertEquals("Please enter a valid mobile number", field(page, R.id.firstSpinner).error)
        assertEquals("Please enter a valid password", field(page, R.id.secondSpinner).error)
        field(page, R.id.firstSpinner).type("0170000002")
        field(page, R.id.secondSpinner).type("abc123")
        // Typing clears the errors without a click; the session stays empty because nothing was
        // sent.
        AppHost.idleUntil { field(page, R.id.secondSpinner).error == null }
        assertNull(field(page, R.id.firstSpinner).error)
        assertNull(session.userCover)
    }

    @Test
    fun onlyAReplyWithCode1000SignsIn() {
        val (main, page) = loginPage("0170000006", "abc123")
        // The view model is taken from the fragment so replies can be fed straight to
        // AuthResultHandler without the network.
        val viewModel = (page as RegisterFragment).viewModelLazy.value
        // signIn is called again only to get a user with a token for the fed replies; the session
        // it leaves is cleared at once.
        val user = AppHost.signIn("0170000006", "abc123")
        session.clearSession()
        // Code 1001 shows its message in a dialog and stores nothing.
        AuthResultHandler(viewModel, 0).invoke(JsonLogin(user).apply { code = 1001; message = "Too many attempts." })
        assertTrue("Too many attempts." in dialogTexts(page.childFragmentManager))
        assertNull(session.userCover)
        // The same reply with code 1000 signs in with that user's token.
        AuthResultHandler(viewModel, 0).invoke(JsonLogin(user).apply { code = 1000; message = "Success" })
        assertEquals(MainActivity::class.java.name, nextScreen(main).component!!.className)
        assertEquals(user.accessToken, session.userCover!!.accessToken)
    }

    @Test
    fun forgotPasswordTextsANewPasswordThatSignsIn() {
        val (main, page) = loginPage("0170000003", "abc123")
        // titleText starts ResetPasswordActivity, which is then built from the started intent.
        click(page, R.id.titleText)
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, nextScreen(main)).setup().get()
        tap(reset.binding.resetPasswordButton)
        AppHost.idleUntil { reset.binding.spinner.error != null }
        // Submitting with the field empty gives this message.
        assertEquals("Please select a currency", reset.binding.spinner.error)

        reset.binding.spinner.type("0170000003")
        tap(reset.binding.resetPasswordButton)
        assertTrue(toastSays("A new password has been sent to your mobile number."))
        // lastCode reads the password the server texted; a login with it that returns data proves
        // the password works.
        val texted = AppHost.server.lastCode("0170000003")
        assertNotNull(ServiceFactory.create(AuthApi::class.java, 60L).login(LoginParams(mobile = "0170000003", password = texted)).blockingFirst().data)
    }

    @Test
    fun facebookSignInMakesTheAccountAndSignsIn() {
        // The Facebook answer is set to this account, given as an id and a name separated by a
        // bar.
        LoginManager.accountSetting = "fb-1001|Ann Lee"
        val (main, page) = loginPage("0170000004", "abc123")
        // The Facebook card is the way in: the SDK's own button stays out of sight.
        assertFalse(page.requireView().findViewById<View>(R.id.loginButton)!!.isShown)
        // The card labelled for Facebook is the visible way in; tapping it forwards to the hidden
        // SDK button.
        tap(card(page, R.id.loginCard2, R.string.sign_in_facebook))
        assertEquals(MainActivity::class.java.name, nextScreen(main).component!!.className)
        assertNotNull(session.userCover!!.accessToken)
        // The new account takes its name from the Facebook profile.
        assertEquals("Ann Lee", ServiceFactory.create(ProfileApi::class.java, 60L).getProfile().blockingFirst().data!!.user!!.name)
    }

    @Test
    fun aCancelledFacebookSignInIsAnsweredOnTheTabThatStartedIt() {
        // The login tab was opened first, then the join tab, which starts the sign-in.
        val (main, _) = loginPage("0170000006", "abc123")
        // container2 holds the join tab.
        val join = tab(main, main.binding.container2)
        tap(card(join, R.id.loginCard2, R.string.sign_in_facebook))
        // Exactly one toast shows, so the login tab, which is also open, does not answer the same
        // result.
        assertTrue(toastSays(join.getString(R.string.Credentials_are_incorrect)))
        assertEquals(1, ShadowToast.shownToastCount())
        assertNull(session.userCover)
    }

    @Test
    fun theWhatsAppCardOnEitherTabOpensTheBotLink() {
        // The CMS offers WhatsApp: a bot, a forgot-password and an OTP link.
        val contacts = (AppHost.server.javaClass.getDeclaredField("data").apply { isAccessible = true }.get(AppHost.server) as JsonObject)
            .getAsJsonObject("cms_data").getAsJsonArray("contact_us")
        val added = listOf("whatsapp_bot", "whatsapp_forgot", "whatsapp_otp").map { key ->
            JsonObject().apply { addProperty("key", key); addProperty("value", "https://wa.me/60120000000?text=$key"); addProperty("is_active", true) }
        }
        added.forEach { contacts.add(it) }
        try {
            val (main, login) = loginPage("0170000008", "abc123")
            tap(card(login, R.id.card3, R.string.sign_in_whatsapp))
            // The bot link opens on both tabs, not the forgot-password or OTP link.
            assertEquals("https://wa.me/60120000000?text=whatsapp_bot", nextScreen(main).dataString)
            val join = tab(main, main.binding.container2)
            tap(card(join, R.id.card3, R.string.sign_in_whatsapp))
            assertEquals("https://wa.me/60120000000?text=whatsapp_bot", nextScreen(main).dataString)
        } finally {
            added.forEach { contacts.remove(it) }
        }
    }

    @Test
    fun theFcmTokenIsKeptAndSentToTheServerAtLogin() {
        val (main, page) = loginPage("0170000005", "abc123")
        // Firebase hands the app a new token.
        Robolectric.setupService(FcmService::class.java)
            .handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-5"))
        assertEquals("fcm-token-5", session.getFcmToken())
        field(page, R.id.firstSpinner).type("0170000005")
        field(page, R.id.secondSpinner).type("abc123")
        click(page, R.id.actionButton)
        // Waits for the login to finish before the server is read.
        nextScreen(main)
        assertEquals("fcm-token-5", AppHost.server.fcmToken("0170000005"))
    }

    @Test
    fun fieldsWithoutAPrefixShowNoExtraButton() {
        val (main, page) = loginPage("0170000007", "abc123")
        click(page, R.id.titleText)
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, nextScreen(main)).setup().get()
        // Collects every CustomSpinnerEditText under a view, walking the child views depth first.
        fun fields(v: View): List<CustomSpinnerEditText> = if (v is CustomSpinnerEditText) listOf(v)
            else if (v is ViewGroup) (0 until v.childCount).flatMap { fields(v.getChildAt(it)) } else emptyList()
        val shown = fields(page.requireView()) + fields(reset.window.decorView)
        // At least three fields come from the login page and the reset screen together, so the
        // next check cannot pass on an empty list.
        assertTrue(shown.size >= 3)
        // No field shows its extra button, and the button's text is empty.
        assertTrue(shown.all { it.binding.extraButton.visibility == View.GONE && it.binding.extraButton.text.isEmpty() })
    }
}
