/*
 * Drives the add-member screen under Robolectric. Each test signs in an upline with a "Gold" plan,
 * opens the Members tab, taps its add button and builds the screen from the intent that tap sent.
 * One test saves a member and reads it back from the list. The other checks where a missing value
 * and a server refusal are shown.
 */
package jobs.affiliate

import androidx.recyclerview.widget.RecyclerView
import app.referral.ui.ReferralListFragment
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.common.view.CustomSpinnerEditText
import com.evneren.kinglotto4d.module.affiliate.ui.activity.AddNewMemberActivity
import jobs.affiliate.Referral.error
import jobs.affiliate.Referral.nextScreen
import jobs.affiliate.Referral.page
import jobs.affiliate.Referral.pick
import jobs.affiliate.Referral.rows
import jobs.affiliate.Referral.tap
import jobs.affiliate.Referral.type
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.AppHost

/** Members -> Add member: a new member in one of the affiliate's groups. */
@RunWith(RobolectricTestRunner::class)
class AddMemberTest {
    @After
    fun tearDown() {
        // Koin's global context outlives a test, and stopping it here lets the next test set it up
        // again.
        stopKoin()
    }

    private fun field(screen: AddNewMemberActivity, id: Int) = screen.findViewById<CustomSpinnerEditText>(id)!!

    /** The upline with a second group ("Gold"), on the add-member screen opened from the Members tab. */
    private fun addMemberScreen(upline: String): Pair<ReferralListFragment, AddNewMemberActivity> {
        AppHost.launch()
        AppHost.signIn(upline)
        Referral.addPlan("Gold", 2.0, 1.0)
        val members = page(Referral.tabs(upline), 2, ReferralListFragment::class.java)
        tap(members.requireView().findViewById(R.id.addMemberLayout)!!)
        // The tap only starts an activity. nextScreen reads the intent it sent, and the class
        // check stops the test if some other screen opened.
        val intent = nextScreen(members.requireActivity())
        assertEquals(AddNewMemberActivity::class.java.name, intent.component!!.className)
        // The screen is built from that same intent so it keeps the tap's extras. setup() takes it
        // through create, start and resume. The list fragment is returned as well, so the test can
        // read it after saving.
        return members to Robolectric.buildActivity(AddNewMemberActivity::class.java, intent).setup().get()
    }

    @Test
    fun aMemberIsAddedInTheChosenGroupAndListed() {
        val (members, screen) = addMemberScreen("0176000001")
        assertTrue(AppHost.showsBar(screen, screen.getString(R.string.new_member)))
        assertEquals("60", field(screen, R.id.secondSpinner).binding.mobilePrefixText.text.toString())
        field(screen, R.id.secondSpinner).type("0176000033")
        field(screen, R.id.thirdSpinner).type("Eve")
        field(screen, R.id.fourthSpinner).type("secret34")
        tap(field(screen, R.id.firstSpinner).binding.customEditText)
        // Entry 1 in the picker is the added "Gold" group, and the next line waits for the field
        // to show it.
        pick(screen, 1)
        assertTrue(AppHost.idleUntil { field(screen, R.id.firstSpinner).getEditTextText() == "Gold" })
        tap(screen.findViewById(R.id.saveButton)!!)
        assertTrue(AppHost.idleUntil { screen.isFinishing })

        val list = members.requireView().findViewById<RecyclerView>(R.id.recycler)!!
        // The Members list now has one row: its first cell is the new mobile and its last cell is
        // the chosen group.
        assertEquals(listOf("0176000033", "Gold"), rows(list, 1)[0].let { listOf(it[0], it.last()) })
    }

    @Test
    fun aMissingFieldOrAFieldTheServerRefusesIsShownOnItsRow() {
        val (_, screen) = addMemberScreen("0176000101")
        // The mobile typed is the upline's own, which the second half of the test relies on.
        field(screen, R.id.secondSpinner).type("0176000101")
        field(screen, R.id.fourthSpinner).type("secret34")
        tap(field(screen, R.id.firstSpinner).binding.customEditText)
        pick(screen, 0)
        tap(screen.findViewById(R.id.saveButton)!!)
        assertTrue(AppHost.idleUntil { field(screen, R.id.thirdSpinner).error != null })
        assertNull(field(screen, R.id.secondSpinner).error)

        // The mobile is the upline's own: the server refuses it and says why on the mobile row.
        field(screen, R.id.thirdSpinner).type("Fay")
        tap(screen.findViewById(R.id.saveButton)!!)
        // The server's message lands under the mobile row, and the name row loses its error once a
        // name is typed.
        assertTrue(AppHost.idleUntil { field(screen, R.id.secondSpinner).error == "The mobile has already been taken." })
        assertNull(field(screen, R.id.thirdSpinner).error)
        assertFalse(screen.isFinishing)
    }
}
