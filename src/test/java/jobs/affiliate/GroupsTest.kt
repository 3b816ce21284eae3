/*
 * Drives the change-group flow end to end under Robolectric. An upline signs in and adds a plan
 * and two members through the affiliate API. The test then opens the Referral tab, taps the first
 * row to get the member sheet, and taps the sheet's change-group button to get the group dialog.
 * The new group is picked in the spinner picker activity and confirmed, and groupOf then asks the
 * server directly, to prove that only the chosen member moved. Each step waits with
 * AppHost.idleUntil, because fragments, dialogs and server results arrive after the tap that
 * causes them.
 */
package jobs.affiliate

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.referral.ui.AffiliateGroupSelectDialog
import app.referral.ui.ReferralListFragment2
import app.referral.ui.ReferralUserDialog
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.common.view.CustomSpinnerEditText
import jobs.affiliate.Referral.page
import jobs.affiliate.Referral.pick
import jobs.affiliate.Referral.rows
import jobs.affiliate.Referral.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import start.AppHost

/** Referral -> a member -> Change group: the affiliate's groups listed, one chosen, the member moved. */
@RunWith(RobolectricTestRunner::class)
class GroupsTest {
    /**
     * Stops the global Koin context after each test so the next test's application start can set
     * it up again; Koin refuses a second start while one is running.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Reads the group from the server, not from the screen: it asks for the first page of 20
     * downline members filtered by the mobile, and single() fails the test unless exactly one
     * member matches.
     */
    private fun groupOf(mobile: String) =
        Referral.api.getDownline(1, 20, mobile, null, null).blockingFirst().data!!.referralUserList!!.userList!!.single()!!.affiliateGroupName

    @Test
    fun aMemberIsMovedToTheChosenGroup() {
        AppHost.signIn("0178000001")
        Referral.addPlan("Silver", 1.5, 0.5)
        Referral.addMember("0178000011")
        Referral.addMember("0178000022")
        // Tab index 3 is the Referral tab; the tab titles test lists Commission plan, Summary,
        // Members, Referral, Commission in that order.
        val page = page(Referral.tabs("0178000001"), 3, ReferralListFragment2::class.java)
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler)!!
        // Waits for both members to be listed before tapping, so the tap cannot land on an empty
        // list.
        rows(list, 2)
        // The assertions below show that row 0 is the later-added member 0178000022.
        tap(Referral.row(list, 0))
        var sheet: ReferralUserDialog? = null
        // The sheet is a child fragment of the page, so the lookup is repeated on each poll until
        // the sheet's view exists.
        assertTrue(AppHost.idleUntil { sheet = page.childFragmentManager.fragments.filterIsInstance<ReferralUserDialog>().firstOrNull(); sheet?.view != null })
        // The sheet keeps this button hidden (as first written); its click is what the sheet wires to the group dialog.
        val change = sheet!!.requireView().findViewById<View>(R.id.changeAffiliateGroupButton)!!
        assertEquals(View.GONE, change.visibility)
        tap(change)

        var dialog: AffiliateGroupSelectDialog? = null
        assertTrue(AppHost.idleUntil { dialog = page.childFragmentManager.fragments.filterIsInstance<AffiliateGroupSelectDialog>().firstOrNull(); dialog?.view != null })
        val view = dialog!!.requireView()
        val group = view.findViewById<CustomSpinnerEditText>(R.id.groupSpinnerEditText)!!
        // The dialog opens on the member's current group, Default, which fills in after the page
        // has loaded.
        assertTrue(AppHost.idleUntil { group.getEditTextText() == "Default" })
        // In this dialog the field with the currency id holds the member's mobile.
        assertEquals("0178000022", view.findViewById<CustomSpinnerEditText>(R.id.currencySpinnerEditText)!!.getEditTextText())

        // Tapping the spinner text starts the picker activity; pick builds that activity from its
        // intent and taps row 1, which the next wait expects to be the Silver plan added above.
        tap(group.binding.customEditText)
        pick(page.requireActivity(), 1)
        assertTrue(AppHost.idleUntil { group.getEditTextText() == "Silver" })
        tap(view.findViewById(R.id.confirmButton)!!)
        // Waits for the dialog to leave before the server check.
        assertTrue(AppHost.idleUntil { !dialog!!.isAdded })
        assertEquals("Silver", groupOf("0178000022"))
        // The other member still being in Default shows that only the chosen member moved.
        assertEquals("Default", groupOf("0178000011"))
        assertTrue(AppHost.idleUntil { rows(list, 2)[0].contains("Silver") })
    }
}
