/*
 * Checks two content screens against the test server's data. The blog has one tab per category,
 * and each tab lists that category's articles and opens an article's detail screen. The promotions
 * list opens a text dialog with one promotion's content. Each step waits with idleUntil before it
 * reads the views, since the tabs, lists and dialogs fill in after the screen opens.
 */
package jobs.main

import androidx.recyclerview.widget.RecyclerView
import app.actions.ArticleDetailActivity
import app.actions.ArticleListFragment
import app.actions.TextDialogFragment
import app.ui.binding.SimpleTextBinding2
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.module.main.ui.activity.BlogActivity
import com.evneren.kinglotto4d.module.main.ui.activity.PromotionActivity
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
class ContentTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun blogShowsACategoryPerTabTheirArticlesAndAnArticlesDetail() {
        val screen = AppHost.open(BlogActivity::class.java)
        val b = screen.binding
        assertTrue(AppHost.idleUntil { b.tabLayout.tabCount == 2 } && AppHost.showsBar(screen, screen.getString(R.string.blog)))
        assertEquals(listOf("Tips", "News"), (0 until 2).map { b.tabLayout.getTabAt(it)!!.text.toString() })
        // Several ArticleListFragment instances can be attached at once, so only the one that is
        // resumed and has its menu visible counts as the shown tab. first throws if none matches.
        fun page() = screen.supportFragmentManager.fragments.filterIsInstance<ArticleListFragment>().first { it.isResumed && it.isMenuVisible }
        // Each tab searches the server's articles by its category.
        assertTrue(AppHost.idleUntil { AppHost.visibleTexts(screen).any { it.contains("How to read a 4D result") } })
        // This check does not wait: once the first tab's article has shown, the second tab's
        // article must be absent, which shows the lists are split by category.
        assertTrue(AppHost.visibleTexts(screen).none { it.contains("New pool added") })
        b.tabLayout.getTabAt(1)!!.select()
        assertTrue(AppHost.idleUntil { AppHost.visibleTexts(screen).any { it.contains("New pool added") } })
        page().requireView().findViewById<RecyclerView>(R.id.recycler)!!.tapRow(0)
        assertTrue(AppHost.idleUntil { shadowOf(screen).peekNextStartedActivity() != null })
        val detail = AppHost.open(ArticleDetailActivity::class.java, shadowOf(screen).nextStartedActivity)
        // The detail must list exactly these texts, in this order. They are trimmed so that
        // surrounding whitespace in the rendered content does not matter, and the bar title is
        // expected to be empty.
        assertEquals(listOf("Tiger 4D draws daily.", "Tiger 4D joins the pool list.", "New pool added"), AppHost.visibleTexts(detail).map { it.trim() })
        assertTrue(AppHost.showsBar(detail, ""))
    }

    @Test
    fun promotionsListTheServersPromotionsAndShowOnesContent() {
        val screen = AppHost.open(PromotionActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.itemRecyclerView)!!
        assertTrue(AppHost.idleUntil { list.adapter!!.itemCount == 2 })
        assertTrue(AppHost.visibleTexts(screen).any { it.contains("Welcome bonus") })
        list.tapRow(1)
        assertTrue(AppHost.idleUntil { screen.supportFragmentManager.fragments.any { it is TextDialogFragment } })
        // single fails if the tap attached more than one TextDialogFragment.
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<TextDialogFragment>().single()
        assertEquals("5% back on every bet, paid each Monday.", SimpleTextBinding2.bind(dialog.requireView()).text.text.toString().trim())
    }
}
