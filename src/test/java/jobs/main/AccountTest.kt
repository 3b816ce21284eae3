package jobs.main

import android.app.DatePickerDialog
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FiveSpinnerFormBinding
import app.ui.binding.ProfileBinding
import app.ui.binding.ThreeSpinnerFormBinding
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.common.activity.SpinnerPickerActivity
import com.evneren.kinglotto4d.common.view.CustomSpinnerEditText
import com.evneren.kinglotto4d.module.account.ui.activity.ChangePasswordActivity
import com.evneren.kinglotto4d.module.account.ui.activity.EditProfileActivity
import com.evneren.kinglotto4d.module.account.ui.activity.ProfileActivity
import com.evneren.kinglotto4d.module.main.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.AppHost

/**
 * The text is set on the field directly, with no keystrokes.
 */
fun CustomSpinnerEditText.type(text: String) = setEditTextText(text)

/** The field's error line when it shows one. */
fun CustomSpinnerEditText.error(): String? =
    findViewById<android.widget.TextView>(R.id.errorMaterialTextView)?.takeIf { it.isShown && it.text.isNotEmpty() }?.text?.toString()

/**
 * The content frame's first child is the layout root that the bindings below bind to.
 */
fun android.app.Activity.content(): android.view.View = findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @After
    fun tearDown() {
        // Koin's global context outlives a test; stopping it lets the next test start its own.
        stopKoin()
    }

    @Test
    fun editProfileSavesTheFormAndTheProfileShowsItAMissingNameIsRefused() {
        val user = AppHost.signIn("0151703002")
        AppHost.launch() // start-up keeps the master data (currencies) the form reads
        val profile = AppHost.open(ProfileActivity::class.java)
        assertTrue(AppHost.idleUntil { AppHost.visibleTexts(profile).containsAll(listOf("Ann", "0151703002")) } && AppHost.showsBar(profile, profile.getString(R.string.profile)))
        // The profile's binding is bound again from its root view, since the screen's own binding
        // is private.
        ProfileBinding.bind(profile.content()).editProfileLayout.performClick()
        // The edit screen is taken from the started queue only once the click has started it.
        assertTrue(AppHost.idleUntil { shadowOf(profile).peekNextStartedActivity() != null })
        val edit = AppHost.open(EditProfileActivity::class.java, shadowOf(profile).nextStartedActivity)
        val f = FiveSpinnerFormBinding.bind(edit.content())
        // The form starts from the profile: name, and the mobile after its currency's code.
        assertEquals("Ann" to "0151703002", f.spinnerFour.getEditTextText() to f.spinnerFive.getEditTextText())

        // Date of birth from the date picker.
        f.spinnerOne.binding.customEditText.performClick()
        assertTrue(AppHost.idleUntil { ShadowDialog.getLatestDialog() is DatePickerDialog })
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(1990, 4, 17) }.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        assertTrue(AppHost.idleUntil { f.spinnerOne.getEditTextText() == "1990-05-17" })

        // Gender from the list picker, whose choice comes back to this form.
        f.spinnerThree.binding.customEditText.performClick()
        assertTrue(AppHost.idleUntil { shadowOf(edit).peekNextStartedActivity() != null })
        val picker = AppHost.open(SpinnerPickerActivity::class.java, shadowOf(edit).nextStartedActivity)
        // Row 1 is "Female", which the server stores as "f".
        picker.findViewById<RecyclerView>(R.id.rvList)!!.tapRow(1)
        assertTrue(AppHost.idleUntil { picker.isFinishing && f.spinnerThree.getEditTextText() == "Female" })

        // No name: refused on the form, nothing sent.
        f.spinnerTwo.type("ann@example.com")
        f.spinnerFour.type("")
        f.updateButton.performClick()
        assertTrue(AppHost.idleUntil { f.spinnerFour.error() == "Please enter a name" })
        // The refused form sends nothing, so the server has no email yet.
        assertNull(serverAccountById(user.userId!!, "email"))

        f.spinnerFour.type("Ann Lee")
        Thread.sleep(700) // the update button takes one tap per half second
        f.updateButton.performClick()
        assertTrue(AppHost.idleUntil { serverAccountById(user.userId!!, "name") == "Ann Lee" })
        // Every field saved together with the name, gender stored as "f".
        assertEquals(listOf("ann@example.com", "1990-05-17", "f", "0151703002"), listOf("email", "dob", "gender", "mobile").map { serverAccountById(user.userId!!, it) })
        assertNull(f.spinnerFour.error())
        // The profile screen reloads and shows what was saved.
        assertTrue(AppHost.idleUntil { AppHost.visibleTexts(profile).containsAll(listOf("Ann Lee", "ann@example.com", "1990-05-17")) })
    }

    @Test
    fun changePasswordChecksTheFormRefusesAWrongCurrentPasswordThenChangesIt() {
        AppHost.signIn("0151703003", "secret12")
        val screen = AppHost.open(ChangePasswordActivity::class.java)
        val f = ThreeSpinnerFormBinding.bind(screen.content())
        // No current password and a confirmation that differs: refused on the form.
        f.secondSpinner.type("newpass1")
        f.thirdSpinner.type("newpass2")
        f.updateButton.performClick()
        // The required current password and the differing confirmation both show errors at once.
        assertTrue(AppHost.idleUntil { f.firstSpinner.error() == "This field is required" && f.thirdSpinner.error() != null })

        // A wrong current password: refused by the server, shown on its field.
        f.firstSpinner.type("wrong1")
        f.thirdSpinner.type("newpass1")
        Thread.sleep(700) // the update button takes one tap per half second
        f.updateButton.performClick()
        assertTrue(AppHost.idleUntil { f.firstSpinner.error() == "The current password is incorrect." })
        // The refused change keeps the old password on the server.
        assertEquals("secret12", serverAccount("0151703003", "password"))

        f.firstSpinner.type("secret12")
        // The same throttle wait as above, before the third tap.
        Thread.sleep(700)
        f.updateButton.performClick()
        assertTrue(AppHost.idleUntil { serverAccount("0151703003", "password") == "newpass1" })
        assertTrue(AppHost.idleUntil { shadowOf(screen).peekNextStartedActivity() != null })
        // A successful change goes on to the main screen.
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}
