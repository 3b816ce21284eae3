/*
 * Covers four settings screens, each checked through what it leaves behind. The checks read the
 * intents started from contact rows, the language, font and display values in the session, the
 * configuration of the next MainActivity, and the enabled state of launcher components. Started
 * activities are read through the Robolectric shadow: peeked while waiting, then taken off the
 * queue. The first two tests launch the app first, and the language test opens the restarted main
 * screen from the intent the language screen started.
 */
package jobs.main

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import androidx.recyclerview.widget.RecyclerView
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.module.authenticate.ui.activity.CustomSplashScreenActivity
import com.evneren.kinglotto4d.module.main.ui.activity.ChangeDisplayFontSizeActivity
import com.evneren.kinglotto4d.module.main.ui.activity.ChangeLanguageActivity
import com.evneren.kinglotto4d.module.main.ui.activity.ContactUsActivity
import com.evneren.kinglotto4d.module.main.ui.activity.CustomAppNameAndIconActivity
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
class PreferencesTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun contactUsOpensEachContactsAppOrLink() {
        AppHost.launch()
        val screen = AppHost.open(ContactUsActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerViewLib)!!
        // The server's six contacts, in its order: WhatsApp, email, hotline, Telegram, WeChat, Facebook.
        assertTrue(AppHost.idleUntil { list.adapter!!.itemCount == 6 } && AppHost.showsBar(screen, screen.getString(R.string.contact_us)))
        fun tap(row: Int): Intent? {
            list.tapRow(row)
            // The wait is capped at 2000 ms and its result is ignored, so a row that starts
            // nothing makes tap return null instead of failing. The copy-only row relies on this.
            AppHost.idleUntil(2_000) { shadowOf(screen).peekNextStartedActivity() != null }
            return shadowOf(screen).nextStartedActivity
        }
        // The started intent wraps another intent in EXTRA_INTENT, and that inner intent names the
        // target package and carries a jid extra.
        val whatsapp = tap(0)!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("com.whatsapp", whatsapp.component?.packageName)
        assertEquals("60120000000@s.whatsapp.net", whatsapp.getStringExtra("jid"))
        assertEquals("mailto:support@example.com", tap(1)!!.dataString)
        // The hotline row uses ACTION_DIAL, which opens the dialer with the number filled in
        // rather than placing a call.
        assertEquals(Intent.ACTION_DIAL to "tel:+60300000000", tap(2)!!.let { it.action to it.dataString })
        assertEquals("tg://resolve?domain=lotto_help", tap(3)!!.dataString)
        // WeChat has no link: its id is copied for the person to paste.
        assertEquals(null, tap(4))
        // The row with no link must instead put its id on the clipboard as the first clip item.
        val clip = (screen.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager).primaryClip!!
        assertEquals("lotto-wechat", clip.getItemAt(0).text.toString())
        assertEquals(AppHost.server.baseUrl() + "page/facebook", tap(5)!!.dataString)
    }

    @Test
    fun changeLanguageRestartsTheMainScreenInTheChosenLanguage() {
        AppHost.launch()
        val screen = AppHost.open(ChangeLanguageActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.accessibilityView)!!
        assertTrue(AppHost.idleUntil { list.adapter!!.itemCount == 3 } && AppHost.showsBar(screen, screen.getString(R.string.txt_language)))
        list.tapRow(1)
        assertTrue(AppHost.idleUntil { shadowOf(screen).peekNextStartedActivity() != null })
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // Choosing row 1 of the three languages stores ms in the session before MainActivity is
        // restarted. The restarted screen's labels must then be in that language.
        assertEquals("ms", session.getLangCode())
        val main = AppHost.open(MainActivity::class.java, next)
        assertTrue(AppHost.idleUntil { AppHost.visibleTexts(main).containsAll(listOf("Utama", "Tetapan", "Nombor Panas")) })
    }

    @Test
    fun fontAndDisplaySizeAreSavedAndAppliedOnTheNextScreen() {
        val screen = AppHost.open(ChangeDisplayFontSizeActivity::class.java)
        val b = screen.binding
        // Waits until the font slider shows its 0.9 to 1.1 range with 1 selected, so the taps
        // below start from a known value.
        assertTrue(AppHost.idleUntil { b.fontSlider.valueFrom == 0.9f && b.fontSlider.valueTo == 1.1f && b.fontSlider.value == 1f })
        b.increaseFontImageView.performClick()
        b.decreaseDisplayImageView.performClick()
        // One increase moves the font value from 1 to 1.05, a step of 0.05, and one decrease must
        // leave the display value at 0.95.
        assertTrue(AppHost.idleUntil { b.fontSlider.value == 1.05f && b.displaySlider.value == 0.95f })
        b.saveButton.performClick()
        assertTrue(AppHost.idleUntil { shadowOf(screen).peekNextStartedActivity() != null })
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(CustomSplashScreenActivity::class.java.name, next.component?.className)
        assertEquals(1.05f to 0.95f, session.getFontSize() to session.getDisplayMetrics())
        val main = AppHost.open(MainActivity::class.java)
        assertEquals(1.05f, main.resources.configuration.fontScale)
        // densityDpi is the stable device density scaled by the saved display value and truncated
        // to an int; for example, 160 × 0.95 gives 152.
        assertEquals((android.util.DisplayMetrics.DENSITY_DEVICE_STABLE * 0.95f).toInt(), main.resources.configuration.densityDpi)
    }

    @Test
    fun customAppIconSwitchesTheLauncherAlias() {
        val screen = AppHost.open(CustomAppNameAndIconActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerViewLib)!!
        assertTrue(AppHost.idleUntil { list.adapter!!.itemCount == 4 } && AppHost.showsBar(screen, screen.getString(R.string.custom_home_icon)))
        // Choosing row 2 of the four icons and confirming must enable one launcher alias and
        // disable both the default splash entry and another alias.
        list.tapRow(2)
        AppHost.tapMenu(screen, R.string.confirm)
        val pm = screen.packageManager
        fun state(name: String) = pm.getComponentEnabledSetting(ComponentName(screen, "com.evneren.kinglotto4d.$name"))
        // Only the newly enabled alias is waited for; the disabled states and the stored choice
        // are read right after.
        assertTrue(AppHost.idleUntil { state("CustomCameraLauncherActivity") == PackageManager.COMPONENT_ENABLED_STATE_ENABLED })
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state("module.authenticate.ui.activity.SplashScreenActivity"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state("CustomGmailLauncherActivity"))
        assertEquals(2, session.preferences.get(0, "APP_CUSTOM_NAME_AND_ICON"))
    }
}
