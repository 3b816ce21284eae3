/*
 * Exercises the Commission plan tab and the add-plan screen under Robolectric. The first test
 * compares the rates and share link of "Default" and an added "Gold". It then sets a new plan's
 * rates on the slider, saves it as "Bronze" and reads the saved rates back. The second test traces
 * how a slider position becomes a rate and what is left of the default, including positions off
 * the track. The third test shows that a plan name must be given and must be new.
 */
package jobs.affiliate

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.referral.ui.TicketDetailFragment
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.common.view.CustomSpinnerEditText
import com.evneren.kinglotto4d.module.affiliate.ui.activity.AddCommissionPlanActivity
import com.google.android.material.slider.Slider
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppHost

/** The Commission plan tab: the plans listed and chosen, and a new plan added with its rates set on the slider. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp") // the plan form and its rates table fit on the screen
class CommissionPlanTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /** Drags the slider's thumb to the point of the track a [fraction] of the way along, as a finger does. */
    private fun slide(slider: Slider, fraction: Float) {
        // The x position lies on the track itself. For example, a fraction of 0.25 on a 400-pixel
        // track is the side padding plus 100. Fractions below 0 or above 1 fall before or after
        // the track.
        val x = slider.trackSidePadding + fraction * slider.trackWidth
        val y = slider.height / 2f
        val t = SystemClock.uptimeMillis()
        // A press and a release at the same point, 50 ms apart, make a tap on the track.
        for ((i, action) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).withIndex()) {
            slider.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50L, action, x, y, 0))
        }
        // The condition is never met, so the wait runs its full length and the slider's listeners
        // and the screen's updates settle first.
        AppHost.idleUntil(500) { false }
    }

    private fun text(screen: AddCommissionPlanActivity, id: Int) = screen.findViewById<TextView>(id)!!.text.toString()

    private fun addPlanScreen(plans: TicketDetailFragment): AddCommissionPlanActivity {
        tap(plans.requireView().findViewById(R.id.addPlanImage)!!)
        val intent = nextScreen(plans.requireActivity())
        assertEquals(AddCommissionPlanActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(AddCommissionPlanActivity::class.java, intent).setup().get()
    }

    @Test
    fun thePlansAreListedAndChosenAndANewOneIsAddedWithItsRates() {
        AppHost.signIn("0179000001")
        Referral.addPlan("Gold", 2.0, 1.0)
        // Tab index 0 must be the Commission plan page, which starts on "Default".
        val plans = page(Referral.tabs("0179000001"), 0, TicketDetailFragment::class.java)
        val view = plans.requireView()
        val spinner = view.findViewById<CustomSpinnerEditText>(R.id.planSpinner)!!
        val rates = view.findViewById<RecyclerView>(R.id.rvImages)!!
        assertTrue(AppHost.idleUntil { spinner.getEditTextText() == "Default" })
        // "Default" gives Lottery 5% and Jackpot 2%, each with 0% left over.
        assertEquals(listOf(listOf("Lottery", "lottery", "5%", "0%"), listOf("Jackpot", "jackpot", "2%", "0%")), rows(rates, 2))

        // Each plan has its own link to share.
        val link = view.findViewById<TextView>(R.id.referralCodeText)!!
        val defaultLink = link.text.toString()
        tap(spinner.binding.customEditText)
        pick(plans.requireActivity(), 1)
        assertTrue(AppHost.idleUntil { spinner.getEditTextText() == "Gold" })
        // With "Gold", Lottery shows 2% and the 3% that is left of its 5% default.
        assertEquals(listOf("2%", "3%"), rows(rates, 2)[0].drop(2))
        assertTrue(link.text.contains("&group=") && link.text.toString() != defaultLink)

        val screen = addPlanScreen(plans)
        val table = screen.findViewById<RecyclerView>(R.id.commPlanTable)!!
        // The add-plan table starts each rate at its default. The check mark marks the row the
        // slider edits, which is Lottery at first.
        assertEquals(listOf(listOf("Lottery", "5%", "5.0%", "\u2713"), listOf("Jackpot", "2%", "2.0%")), rows(table, 2))
        val slider = screen.findViewById<Slider>(R.id.amountSlider)!!
        // Half of Lottery's 0 to 5 range sets it to 2.5%. Tapping the Jackpot row then moves the
        // slider to that row, whose end is 2.
        slide(slider, 0.5f)
        tap(Referral.row(table, 1))
        assertTrue(AppHost.idleUntil { slider.valueTo == 2f })
        slide(slider, 0.25f)
        // A quarter of 2 gives Jackpot 0.5%, and the check mark has moved to that row.
        assertEquals(listOf(listOf("Lottery", "5%", "2.5%"), listOf("Jackpot", "2%", "0.5%", "\u2713")), rows(table, 2))
        screen.findViewById<CustomSpinnerEditText>(R.id.numberInput)!!.type("Bronze")
        tap(screen.findViewById(R.id.saveButton)!!)
        assertTrue(AppHost.idleUntil { screen.isFinishing })

        // The plans reload: the new plan is in the picker, with the rates given on the slider.
        tap(spinner.binding.customEditText)
        // Entry 2 is the new plan, after "Default" and "Gold".
        pick(plans.requireActivity(), 2)
        assertTrue(AppHost.idleUntil { spinner.getEditTextText() == "Bronze" })
        // The saved rates come back with what each leaves: 5 minus 2.5 is 2.5 for Lottery, and 2
        // minus 0.5 is 1.5 for Jackpot.
        assertEquals(listOf(listOf("Lottery", "lottery", "2.5%", "2.5%"), listOf("Jackpot", "jackpot", "0.5%", "1.5%")), rows(rates, 2))
    }

    @Test
    fun theRemainingRateIsTheDefaultLessThePlansAndTheSliderStaysWithinTheDefault() {
        AppHost.signIn("0179000101")
        val screen = AppHost.open(AddCommissionPlanActivity::class.java)
        assertTrue(AppHost.showsBar(screen, screen.getString(R.string.commission_plan)))
        val slider = screen.findViewById<Slider>(R.id.amountSlider)!!
        val table = screen.findViewById<RecyclerView>(R.id.commPlanTable)!!
        // Waits for the two table rows to load, and the result is not needed.
        rows(table, 2)
        // A new plan starts at the default rates, which leaves nothing for the downline.
        assertEquals(listOf(0f, 5f, 5f), listOf(slider.valueFrom, slider.valueTo, slider.value))
        // The rate text shows what the plan keeps, and the percent text shows what is left of the
        // default.
        assertEquals(listOf("Rate: 5.00%", "0.00%"), listOf(text(screen, R.id.rateTextView), text(screen, R.id.percentTextView)))

        slide(slider, 0.25f)
        // A quarter of 5 is 1.25, which leaves 3.75.
        assertEquals(listOf("Rate: 1.25%", "3.75%"), listOf(text(screen, R.id.rateTextView), text(screen, R.id.percentTextView)))
        // Past the end of the track the rate stops at the default; before its start, at 0.
        slide(slider, 1.5f)
        assertEquals(listOf(5f, "Rate: 5.00%", "0.00%"), listOf(slider.value, text(screen, R.id.rateTextView), text(screen, R.id.percentTextView)))
        slide(slider, -0.5f)
        assertEquals(listOf(0f, "Rate: 0.00%", "5.00%"), listOf(slider.value, text(screen, R.id.rateTextView), text(screen, R.id.percentTextView)))

        // Another rate has its own default as the slider's end.
        tap(Referral.row(table, 1))
        assertTrue(AppHost.idleUntil { slider.valueTo == 2f })
        assertEquals(listOf("Rate: 2.00%", "0.00%"), listOf(text(screen, R.id.rateTextView), text(screen, R.id.percentTextView)))
        slide(slider, 0.75f)
        // Three quarters of 2 is 1.5, which leaves 0.5.
        assertEquals(listOf("Rate: 1.50%", "0.50%"), listOf(text(screen, R.id.rateTextView), text(screen, R.id.percentTextView)))
    }

    @Test
    fun aPlanNeedsANameThatTheServerHasNotGot() {
        AppHost.signIn("0179000201")
        val screen = AppHost.open(AddCommissionPlanActivity::class.java)
        rows(screen.findViewById(R.id.commPlanTable)!!, 2)
        val name = screen.findViewById<CustomSpinnerEditText>(R.id.numberInput)!!
        tap(screen.findViewById(R.id.saveButton)!!)
        // Saving with no name is stopped with an error on the name field, and the screen stays
        // open.
        assertTrue(AppHost.idleUntil { name.error == "Please enter a plan name" })
        assertFalse(screen.isFinishing)

        name.type("Default")
        tap(screen.findViewById(R.id.saveButton)!!)
        assertTrue(AppHost.idleUntil { name.error == "The plan name has already been taken." })
        // Asking the server directly shows that the refused name was not stored, because only
        // "Default" exists.
        assertEquals(listOf("Default"), Referral.api.getCommPlan().blockingFirst().data!!.affiliateGroupDatas!!.map { it!!.name })
    }
}
