/*
 * Launches the app under Robolectric and checks that start-up reaches MainActivity and that the
 * screen then shows the server's pool name and announcement.
 */
package start

import com.evneren.kinglotto4d.module.main.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartUpTest {
    /**
     * Stops the global Koin context after each test, so the next launch starts a fresh one.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun launcherReachesTheMainScreenWithTheServersContent() {
        val screen = AppHost.launch()
        // The assertion passes only if idleUntil returns true, meaning both texts appeared.
        assertTrue(screen is MainActivity)
        // The pool name and the announcement come from the stand-in server's data file.
        assertTrue(AppHost.idleUntil { AppHost.visibleTexts(screen).containsAll(listOf("Metro 4D", "Welcome! Draws close at 7 pm every day.")) })
    }
}
