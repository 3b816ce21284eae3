/*
 * Drives the signed-in home screen inside MainActivity. The home helper waits for the navigation
 * host to hold a LotteryFragment and returns it. The first test checks the banners in the
 * fragment's view model, then taps every menu row. Each started intent is turned into its
 * activity's simple class name plus its URL extra, and the results are compared with one expected
 * list in menu order. The second test follows a new member's package choice through the
 * first-start dialog and its confirmation, then checks the server record, the session flag and the
 * profile screen.
 */
package jobs.main

import app.actions.TabbedFragment
import app.lottery.ui.AnnouncementListFragment
import app.lottery.ui.LotteryFragment
import app.screens.CommonDialogFragment
import app.ui.binding.IconTextButtonsBinding
import app.ui.binding.RefreshPagerBinding
import app.ui.binding.TabsListBinding
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.module.account.ui.activity.ProfileActivity
import com.evneren.kinglotto4d.module.main.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppHost

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    private fun home(main: MainActivity): LotteryFragment {
        // The wait comes first so the cast below cannot fail while navigation is still setting up.
        assertTrue(AppHost.idleUntil { main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) is LotteryFragment })
        return main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as LotteryFragment
    }

    @Test
    fun homeLoadsTheBannersRaisesTheAnnouncementsAndItsMenuEntriesOpenTheirScreens() {
        AppHost.signIn("0151704001")
        val main = AppHost.open(MainActivity::class.java)
        val home = home(main)
        assertTrue(AppHost.idleUntil { home.childFragmentManager.fragments.any { it is AnnouncementListFragment } })
        // Only the part after the last slash is compared, so the server's base address does not
        // affect the check.
        assertEquals(listOf("banner1.png", "banner2.png"), home.viewModel.homeCover.value!!.banners!!.map { it.substringAfterLast('/') })

        val base = AppHost.server.baseUrl()
        // Two results entries are both expected to open the same results page; rows are matched by
        // position, so order matters.
        val expected = listOf("BetOneActivity", "BetTwoActivity", "BetThreeActivity", "HistoryActivity",
            "BaseWebViewActivity ${base}page/results", "BaseWebViewActivity ${base}page/results", "BaseWebViewActivity ${base}page/about")
        val menu = RefreshPagerBinding.bind(home.requireView()).secondList
        assertTrue(AppHost.idleUntil { menu.adapter!!.itemCount == expected.size })
        val opened = (expected.indices).map { i ->
            menu.tapRow(i)
            assertTrue(AppHost.idleUntil { shadowOf(main).peekNextStartedActivity() != null })
            // nextStartedActivity removes the intent from the queue, so the next row's wait sees
            // only its own start. A row without a URL extra leaves a trailing space, which trim
            // removes.
            shadowOf(main).nextStartedActivity.let { "${it.component!!.className.substringAfterLast('.')} ${it.getStringExtra("URL") ?: ""}".trim() }
        }
        assertEquals(expected, opened)
    }

    @Test
    fun aNewMemberChoosesAPackageTheServerKeepsItAndTheProfileShowsIt() {
        val user = AppHost.signIn("0151704002")
        val main = AppHost.open(MainActivity::class.java)
        assertTrue(AppHost.idleUntil { main.supportFragmentManager.fragments.any { it is TabbedFragment } })
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<TabbedFragment>().single()
        val b = TabsListBinding.bind(dialog.requireView())
        assertTrue(AppHost.idleUntil { b.recycler.adapter!!.itemCount == 2 })
        b.recycler.tapRow(1)
        // Proceed is pressed only after the chosen package's pages have loaded into the pager.
        assertTrue(AppHost.idleUntil { (b.viewPager.adapter?.itemCount ?: 0) > 0 })
        b.proceedButton.performClick()
        assertTrue(AppHost.idleUntil { dialog.childFragmentManager.fragments.any { it is CommonDialogFragment } })
        val confirm = dialog.childFragmentManager.fragments.filterIsInstance<CommonDialogFragment>().single()
        IconTextButtonsBinding.bind(confirm.requireView()).positiveButton.performClick()
        // Choosing row 1 of the two packages must store rankId 2 for this member on the server.
        assertTrue(AppHost.idleUntil { serverAccountById(user.userId!!, "rankId") == 2 })
        assertTrue(AppHost.idleUntil { session.userCover?.selectPackageFlag == false })

        val profile = AppHost.open(ProfileActivity::class.java)
        assertTrue(AppHost.idleUntil { AppHost.visibleTexts(profile).contains("Package: Rebate") })
    }
}
