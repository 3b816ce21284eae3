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
        AppHost.idleUntil(5_000) { false }
        println("Screen: ${screen.javaClass.simpleName}")
        AppHost.visibleTexts(screen).forEach { println("  $it") }
        AppHost.server.shutdown()
    }
}
