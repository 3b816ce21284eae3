package start

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start: `mvn -B test -Dtest=AppStart` runs the app in Robolectric against the stand-in
 * server and prints what the screen after start-up shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val screen = AppHost.launch()
        // The screen fills as the server's replies arrive: wait until its texts stop changing for a second.
        var texts = AppHost.visibleTexts(screen)
        // since marks the last change, and the first read counts as one; the wait ends only after
        // a full quiet second.
        var since = System.currentTimeMillis()
        AppHost.idleUntil(15_000) {
            val now = AppHost.visibleTexts(screen)
            // Any change restarts the one-second window, so texts changing at 3.4 s end the wait
            // no sooner than 4.4 s.
            if (now != texts) { texts = now; since = System.currentTimeMillis() }
            System.currentTimeMillis() - since > 1_000
        }
        println("Screen: ${screen.javaClass.simpleName}")
        AppHost.visibleTexts(screen).forEach { println("  $it") }
        AppHost.server.shutdown()
    }
}
