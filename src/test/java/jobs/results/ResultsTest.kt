package jobs.results

import androidx.fragment.app.FragmentActivity
import app.lottery.ui.LotteryFragment
import app.support.EventSubscribeManager
import com.evneren.kinglotto4d.manager.ActionEvent
import com.evneren.kinglotto4d.manager.ActionType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppHost

/**
 * The home tab's results: one tab per pool, each with its draw date and prizes, from get-lottery-result.
 * On a phone-sized screen: the home tab does not scroll, and the results sit below the menu.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class ResultsTest {
    @After
    fun tearDown() {
        // Koin's context is global; stopping it lets the next test start the app again.
        stopKoin()
    }

    @Test
    fun eachPoolsTabShowsItsDrawDateAndPrizes() {
        val screen = AppHost.launch() as FragmentActivity
        val home = find<LotteryFragment>(screen)
        val tabs = home.pagerBinding.tabLayout
        // The tabs can exist before the pages are filled, so the first pool's name is waited for
        // as well.
        assertTrue(AppHost.idleUntil { tabs.tabCount == 3 && texts(home.pagerBinding.pager).contains("Metro 4D") })
        // Draw date and prize numbers of the first pool, as served by get-lottery-result.
        assertTrue(texts(home.pagerBinding.pager).containsAll(listOf("2024-06-01", "1234", "5678", "9012", "1111", "2222", "4444", "5555")))

        tabs.getTabAt(1)!!.select()
        assertTrue(AppHost.idleUntil { texts(home.pagerBinding.pager).containsAll(listOf("Pearl 4D", "4321", "8765", "2109", "7777", "8888", "0000", "1212")) })
        assertEquals(1, home.pagerBinding.pager.currentItem)

        // A placed bet reloads the home data: the tabs are built anew from a fresh answer.
        val before = home.pagerBinding.pager.adapter
        GlobalContext.get().get<EventSubscribeManager>().post(ActionEvent(ActionType.BET_ONE_PLACE_BET))
        // A different adapter instance proves the pages were rebuilt, not just refreshed in place.
        assertTrue(AppHost.idleUntil { home.pagerBinding.pager.adapter !== before && texts(home.pagerBinding.pager).contains("Metro 4D") })
        // The rebuild replaces the tabs rather than adding to them.
        assertEquals(3, tabs.tabCount)
        tabs.getTabAt(2)!!.select()
        assertTrue(AppHost.idleUntil { texts(home.pagerBinding.pager).containsAll(listOf("Tiger 4D", "0246", "5656", "2424")) })
    }
}
