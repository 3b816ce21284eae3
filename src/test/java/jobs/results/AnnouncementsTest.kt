/*
 * Launches the app over and over through AppHost.launch and looks for the announcement sheet that
 * LotteryFragment adds to its child fragment manager under the tag "AnnouncementListFragment".
 * announcements first waits for the home page's three result tabs, then waits for the sheet, and
 * returns null when the sheet never appears, which is how a test checks that it stayed hidden. The
 * first test follows the "do not show again" flag and date kept in SessionManager preferences. The
 * second opens each detail page through page, which taps a list row and waits for the ViewPager2
 * fragment of that position.
 */
package jobs.results

import android.app.Application
import android.net.ConnectivityManager
import android.view.View
import android.webkit.WebView
import com.evneren.kinglotto4d.R
import com.facebook.drawee.view.SimpleDraweeView
import androidx.fragment.app.FragmentActivity
import app.lottery.ui.AnnouncementDetailFragment
import app.lottery.ui.AnnouncementListFragment
import app.lottery.ui.LotteryFragment
import app.support.SessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppHost

/** The announcements the home data carries: a bottom sheet of pages, shown until "do not show again" is ticked for the day. */
@RunWith(RobolectricTestRunner::class)
class AnnouncementsTest {
    @After
    fun tearDown() {
        // Koin is stopped after each test, so the preferences read below belong to this test's
        // start.
        stopKoin()
    }

    private fun announcements(screen: FragmentActivity): AnnouncementListFragment? {
        val home = find<LotteryFragment>(screen)
        // Three tabs are taken as the sign that the home data has loaded; the result of this wait
        // is not asserted.
        AppHost.idleUntil { home.pagerBinding.tabLayout.tabCount == 3 }
        AppHost.idleUntil(3_000) { home.childFragmentManager.findFragmentByTag("AnnouncementListFragment") != null }
        // The nullable cast returns null when the sheet was never added.
        return home.childFragmentManager.findFragmentByTag("AnnouncementListFragment") as AnnouncementListFragment?
    }

    @Test
    fun listShowsAtEachStartUntilDoNotShowAgainIsTickedForTheDay() {
        val first = announcements(AppHost.launch() as FragmentActivity)!!
        assertTrue(first.dialog!!.isShowing)
        // The three rows' visible texts, read through texts, are "1", "2" and "3".
        assertEquals(listOf("1", "2", "3"), texts(first.viewBinding!!.recycler))
        assertEquals("Do not show again", first.viewBinding!!.doNotShowAnnouncementCheckBox.text)
        first.viewBinding!!.closeImageView.performClick()
        // Closing drops the dialog, and dialog becomes null.
        assertTrue(AppHost.idleUntil { first.dialog == null })

        // Closed without ticking: the next start shows it again.
        val second = announcements(AppHost.launch() as FragmentActivity)!!
        // Ticking the box is enough to close the sheet, with no press on close.
        second.viewBinding!!.doNotShowAnnouncementCheckBox.performClick()
        assertTrue(AppHost.idleUntil { second.dialog == null })
        val prefs = GlobalContext.get().get<SessionManager>().preferences
        // The flag is read with false as its default, so true means the tick was saved.
        assertEquals(true, prefs.get(false, "APP_PREFERENCE_SHOWN_ANNOUNCEMENT"))

        // Ticked: not again today.
        assertNull(announcements(AppHost.launch() as FragmentActivity))

        // The next day it shows again.
        prefs.put("01-Jan-2000", "APP_PREFERENCE_DATE_FOR_ANNOUNCEMENT")
        // Setting an earlier saved date makes this launch count as a new day, and the sheet shows
        // again.
        assertTrue(announcements(AppHost.launch() as FragmentActivity)!!.dialog!!.isShowing)
    }

    /**
     * Each view is looked up with !!, so a missing id fails as soon as a page is built.
     */
    private class Page(view: View) {
        val imageView: SimpleDraweeView = view.findViewById(R.id.imageView)!!
        val firstWebView: WebView = view.findViewById(R.id.firstWebView)!!
        val secondWebView: WebView = view.findViewById(R.id.secondWebView)!!
    }

    private fun page(list: AnnouncementListFragment, i: Int): Page {
        val binding = list.viewBinding!!
        // Tapping row i moves the pager to page i.
        binding.recycler.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        // FragmentStateAdapter tags its fragments "f" plus the item id, which here is the
        // position. The wait's result is unchecked, so the cast below fails if the page never
        // appeared.
        AppHost.idleUntil { binding.viewPager.currentItem == i && list.childFragmentManager.findFragmentByTag("f$i")?.view != null }
        return Page((list.childFragmentManager.findFragmentByTag("f$i") as AnnouncementDetailFragment).requireView())
    }

    @Test
    fun detailPagesShowImageHtmlAndVideo() {
        val list = announcements(AppHost.launch() as FragmentActivity)!!
        val image = page(list, 0)
        assertTrue(image.imageView.isShown)
        // The image address is checked through the controller's text form, which contains the uri
        // it loads.
        assertTrue(image.imageView.controller.toString().contains("uri=${AppHost.server.baseUrl()}img/news1.png"))
        // An image page hides both web views.
        assertFalse(image.firstWebView.isShown || image.secondWebView.isShown)

        val html = page(list, 1)
        assertTrue(html.firstWebView.isShown)
        // HTML content is loaded with a base URL into the first web view.
        assertTrue(shadowOf(html.firstWebView).lastLoadDataWithBaseURL.data.contains("<p>Draw times changed</p>"))

        val video = page(list, 2)
        assertTrue(video.secondWebView.isShown)
        // The video page loads markup with the embed address into the second web view, with
        // JavaScript on.
        assertTrue(shadowOf(video.secondWebView).lastLoadData.data.contains("https://www.youtube.com/embed/vid12345"))
        assertTrue(video.secondWebView.settings.javaScriptEnabled)

        // Without a network the video page stays blank.
        shadowOf(GlobalContext.get().get<Application>().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val offline = page(announcements(AppHost.launch() as FragmentActivity)!!, 2)
        assertTrue(offline.secondWebView.isShown)
        // The second web view is shown but nothing was ever loaded into it.
        assertNull(shadowOf(offline.secondWebView).lastLoadData)
    }
}
