/*
 * Drives the register tab of the main screen under Robolectric as a person would, and checks both
 * the form's own checks and the server's answers. Each test launches the app through AppHost and
 * opens the tab. It then types into the form's fields, taps join and waits with AppHost.idleUntil
 * for field errors or the next screen. The signed-in user is read from the session held in the
 * Koin context, which is stopped after every test. Valid OTP codes are read back from
 * AppHost.server by mobile number.
 */
package jobs.auth

import androidx.fragment.app.Fragment
import app.api.AuthApi
import app.network.ServiceFactory
import app.support.SessionManager
import app.util.JsonHelper
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.module.main.ui.activity.MainActivity
import com.evneren.kinglotto4d.server.body.LoginParams
import jobs.auth.Screens.click
import jobs.auth.Screens.error
import jobs.auth.Screens.field
import jobs.auth.Screens.nextScreen
import jobs.auth.Screens.session
import jobs.auth.Screens.tab
import jobs.auth.Screens.tap
import jobs.auth.Screens.type
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import start.AppHost

@RunWith(RobolectricTestRunner::class)
class RegisterJobsTest {
    @After
    fun tearDown() {
        // The global Koin context is stopped after each test so the next launch can start one
        // afresh.
        stopKoin()
    }

    /**
     * Returns the activity as well as the page, because tests need it to see which screen it
     * starts next.
     */
    private fun registerPage(): Pair<MainActivity, Fragment> {
        val main = AppHost.launch() as MainActivity
        return main to tab(main, main.binding.container2)
    }

    // The register form: name, mobile (its button asks for the OTP), password, confirmation, OTP, referral code.
    private fun fill(page: Fragment, mobile: String, password: String = "abc123", confirm: String = password) {
        field(page, R.id.fullNameEditText).type("Ben Tan")
        field(page, R.id.mobileEditText).type(mobile)
        field(page, R.id.passwordEditText).type(password)
        // The confirmation is typed into the field with id emailEditText, the field whose mismatch
        // error the validation test checks.
        field(page, R.id.emailEditText).type(confirm)
    }

    private fun requestOtp(page: Fragment): String {
        tap(field(page, R.id.mobileEditText).binding.extraButton)
        // The OTP request's answer appears as the prefix text of the OTP field; the first test
        // expects three characters there.
        val otp = field(page, R.id.currencyEditText).binding.prefixTextView
        // Waits for the server's answer before the prefix is read, since the request completes
        // asynchronously.
        AppHost.idleUntil { otp.text.isNotEmpty() }
        return otp.text.toString()
    }

    private fun join(page: Fragment) = click(page, R.id.joinButton)

    @Test
    fun registerAsksForAnOtpRefusesAWrongOneAndSignsTheNewAccountIn() {
        val (main, page) = registerPage()
        fill(page, "0180000001")
        val prefix = requestOtp(page)
        assertEquals(3, prefix.length)

        // A wrong code of the right length, so only the server can refuse it.
        field(page, R.id.currencyEditText).type("000000")
        join(page)
        assertTrue(AppHost.idleUntil { field(page, R.id.currencyEditText).error == "The OTP is invalid." })
        // A refused OTP must not sign anyone in.
        assertNull(session.userCover)

        // The code the server last issued for this mobile, typed over the wrong one.
        field(page, R.id.currencyEditText).type(AppHost.server.lastCode("0180000001"))
        join(page)
        assertEquals(MainActivity::class.java.name, nextScreen(main).component!!.className)
        assertEquals("0180000001", session.userCover!!.mobile)
        // A fresh login through AuthApi with the form's password proves the account exists on the
        // server, not only in the session.
        assertNotNull(ServiceFactory.create(AuthApi::class.java, 60L).login(LoginParams(mobile = "0180000001", password = "abc123")).blockingFirst().data)
    }

    @Test
    fun registerChecksEveryFieldBeforeAskingTheServer() {
        val main = AppHost.launch() as MainActivity
        // A chosen currency whose country asks for an OTP.
        session.preferences.put(JsonHelper.toJson(session.getMasterData()!!.currencyList!![0]), SessionManager.CURRENCY)
        val form = tab(main, main.binding.container2)
        join(form)
        // The OTP field's error is the signal that validation has run; the other fields are then
        // read directly.
        AppHost.idleUntil { field(form, R.id.currencyEditText).error != null }
        assertEquals("Please enter a valid mobile number", field(form, R.id.mobileEditText).error)
        assertEquals("Please enter your name", field(form, R.id.fullNameEditText).error)
        assertEquals("Please enter a valid password", field(form, R.id.passwordEditText).error)
        assertEquals("Passwords do not match", field(form, R.id.emailEditText).error)
        assertEquals("Please enter the OTP code", field(form, R.id.currencyEditText).error)

        // A five-character password and a confirmation that differs from it, with a valid name and
        // mobile.
        fill(form, "0180000002", password = "abc12", confirm = "abc124")
        join(form)
        // Waits until the password message changes from the empty-field one to the rule-breaking
        // one.
        AppHost.idleUntil { field(form, R.id.passwordEditText).error != "Please enter a valid password" }
        assertEquals("The password must be at least 6 characters with letters and numbers", field(form, R.id.passwordEditText).error)
        assertEquals("Passwords do not match", field(form, R.id.emailEditText).error)
        // Errors of fields that are now valid are cleared.
        assertNull(field(form, R.id.mobileEditText).error)
        assertNull(field(form, R.id.fullNameEditText).error)
        assertNull(session.userCover)
    }

    @Test
    fun theServersFieldErrorsShowOnTheirFields() {
        // Creates an account for this mobile, then clears the session so the register tab is used
        // signed out.
        AppHost.signIn("0180000003", "abc123")
        session.clearSession()
        val (_, page) = registerPage()
        // A mobile number that has an account already: the OTP request is refused on the mobile field.
        fill(page, "0180000003")
        // Tapped directly rather than through requestOtp, which would wait for a code that is
        // never sent.
        tap(field(page, R.id.mobileEditText).binding.extraButton)
        assertTrue(AppHost.idleUntil { field(page, R.id.mobileEditText).error == "The mobile has already been taken." })

        // A referral code no account has: refused on the referral field.
        fill(page, "0180000004")
        requestOtp(page)
        field(page, R.id.currencyEditText).type(AppHost.server.lastCode("0180000004"))
        field(page, R.id.referralEditText).type("RNOPE")
        join(page)
        assertTrue(AppHost.idleUntil { field(page, R.id.referralEditText).error == "The referral code is invalid." })
        assertNull(session.userCover)
    }
}
