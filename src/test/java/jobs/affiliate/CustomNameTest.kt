/*
 * Checks renaming a member from the Referral tab. sheet opens a member's sheet from the list,
 * renameSheet opens the rename dialog from it, and nameOf reads the stored name back from the
 * server. The tests cover a successful rename, an empty name, a refused name, and the dialog's
 * button labels.
 */
package jobs.affiliate

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.referral.ui.ReferralListFragment2
import app.referral.ui.ReferralUserDialog
import app.referral.ui.StringInputDialog
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.common.view.CustomSpinnerEditText
import jobs.affiliate.Referral.error
import jobs.affiliate.Referral.page
import jobs.affiliate.Referral.rows
import jobs.affiliate.Referral.tap
import jobs.affiliate.Referral.type
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import start.AppHost

/** Referral -> a member -> Rename: the member's custom name. */
@RunWith(RobolectricTestRunner::class)
class CustomNameTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /** Taps row [index] of the Referral tab and waits for the member's sheet. */
    private fun sheet(page: ReferralListFragment2, index: Int): ReferralUserDialog {
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler)!!
        // Waits for both rows before tapping, so the index points at a loaded row.
        rows(list, 2)
        tap(Referral.row(list, index))
        var sheet: ReferralUserDialog? = null
        // Only a sheet that is still added counts, and its view must exist before the caller reads
        // it. The assignment inside the condition hands the sheet out of the wait.
        assertTrue(AppHost.idleUntil { sheet = page.childFragmentManager.fragments.filterIsInstance<ReferralUserDialog>().firstOrNull { it.isAdded }; sheet?.view != null })
        return sheet!!
    }

    private fun renameSheet(page: ReferralListFragment2, index: Int): StringInputDialog {
        tap(sheet(page, index).requireView().findViewById(R.id.renameButton)!!)
        var dialog: StringInputDialog? = null
        assertTrue(AppHost.idleUntil { dialog = page.childFragmentManager.fragments.filterIsInstance<StringInputDialog>().firstOrNull { it.isAdded }; dialog?.view != null })
        return dialog!!
    }

    /**
     * Reads the name from the server, not the screen. single() fails the test unless exactly one
     * member comes back for the mobile.
     */
    private fun nameOf(mobile: String) =
        Referral.api.getDownline(1, 20, mobile, null, null).blockingFirst().data!!.referralUserList!!.userList!!.single()!!.name

    @Test
    fun aMemberIsRenamedAndTheSheetShowsTheNewName() {
        AppHost.signIn("0177000001")
        Referral.addMember("0177000011", "Gil")
        Referral.addMember("0177000022", "Hal")
        val page = page(Referral.tabs("0177000001"), 3, ReferralListFragment2::class.java)
        // Rows run newest first, so row 1 is the first member added: "Gil" at 0177000011.
        val dialog = renameSheet(page, 1)
        dialog.requireView().findViewById<CustomSpinnerEditText>(R.id.inputEditText)!!.type("GilBest")
        tap(dialog.requireView().findViewById(R.id.secondButton)!!)
        assertTrue(AppHost.idleUntil { !dialog.isAdded })
        assertEquals("GilBest", nameOf("0177000011"))
        // The other member keeps its name.
        assertEquals("Hal", nameOf("0177000022"))

        val shown = sheet(page, 1).requireView().findViewById<TextView>(R.id.nameTextView)!!
        // The sheet, opened again, shows the new name.
        assertTrue(AppHost.idleUntil { shown.text.toString() == "GilBest" })
    }

    @Test
    fun anEmptyNameCannotBeSentAndARefusedOneSaysWhy() {
        AppHost.signIn("0177000101")
        Referral.addMember("0177000111", "Ida")
        Referral.addMember("0177000122", "Jon")
        val page = page(Referral.tabs("0177000101"), 3, ReferralListFragment2::class.java)
        // Row 0 is the newest member, "Jon".
        val dialog = renameSheet(page, 0)
        val input = dialog.requireView().findViewById<CustomSpinnerEditText>(R.id.inputEditText)!!
        val confirm = dialog.requireView().findViewById<TextView>(R.id.secondButton)!!
        input.type("")
        assertTrue(AppHost.idleUntil { !confirm.isEnabled })

        input.type("Jo")
        // The button only checks for emptiness, so two letters enable it. The refusal then appears
        // as an error on the input.
        assertTrue(AppHost.idleUntil { confirm.isEnabled })
        tap(confirm)
        assertTrue(AppHost.idleUntil { input.error == "The name must be 4 to 20 letters or digits." })
        assertTrue(dialog.isAdded)
        // The dialog stays open and the stored name is unchanged.
        assertEquals("Jon", nameOf("0177000122"))
    }

    @Test
    fun theRenameSheetsButtonsSayCancelAndConfirm() {
        AppHost.signIn("0177000201")
        Referral.addMember("0177000211")
        Referral.addMember("0177000222")
        val sheet = renameSheet(page(Referral.tabs("0177000201"), 3, ReferralListFragment2::class.java), 0).requireView()
        assertEquals(listOf("Cancel", "Confirm"), listOf(R.id.firstButton, R.id.secondButton).map { sheet.findViewById<TextView>(it)!!.text.toString() })
    }
}
