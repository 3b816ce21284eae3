/*
 * Robolectric tests of the in-app update prompt. Each test feeds MainActivity.checkAppVersion a
 * version entry from the server, edited with copy, and checks whether UpdateDialogFragment appears
 * and what its buttons start. recordEvents collects the app's action events so the tests can check
 * for APP_UPDATE and APP_UP_TO_DATE. tearDown stops Koin so each test starts a fresh graph.
 */
package jobs.main

import android.content.Intent
import app.actions.UpdateDialogFragment
import app.api.AuthApi
import app.network.ServiceFactory
import app.ui.binding.HomeBannerBinding
import com.evneren.kinglotto4d.manager.ActionType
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
class UpdateTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theUpdateDialogDownloadsTheApkOpensTheLinkOrIsSkipped() {
        val main = AppHost.open(MainActivity::class.java)
        val events = recordEvents()
        // The server's version entry, as if a newer build had been published.
        val cover = ServiceFactory.create(AuthApi::class.java, 60L).getAppVersion("android").blockingFirst().data!!.copy(latestVer = "1.2.0")
        main.checkAppVersion(cover)
        // The dialog is added asynchronously, so the test idles until it is in the fragment list.
        assertTrue(AppHost.idleUntil { main.supportFragmentManager.fragments.any { it is UpdateDialogFragment } })
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<UpdateDialogFragment>().single()
        // The dialog's view is bound with HomeBannerBinding to reach its text and buttons.
        val b = HomeBannerBinding.bind(dialog.requireView())
        assertEquals("Version 1.2.0", b.versionTextView.text.toString())

        // downloadTextView opens the entry's extraLink as an ACTION_VIEW intent.
        b.downloadTextView.performClick()
        assertTrue(AppHost.idleUntil { shadowOf(main).peekNextStartedActivity() != null })
        // nextStartedActivity consumes the intent, so the next peek waits for a newly started one.
        assertEquals(Intent.ACTION_VIEW to cover.extraLink, shadowOf(main).nextStartedActivity.let { it.action to it.dataString })

        // Download: the server's apk is saved and handed to the package installer.
        b.downloadButton.performClick()
        assertTrue(AppHost.idleUntil { shadowOf(main).peekNextStartedActivity() != null })
        val install = shadowOf(main).nextStartedActivity
        // The install intent carries the apk mime type and a content URI under the app's file
        // provider authority.
        assertEquals("application/vnd.android.package-archive", install.type)
        assertTrue(install.dataString!!.startsWith("content://com.evneren.kinglotto4d.fileprovider/"))
        assertEquals("app.apk", install.data!!.lastPathSegment)
        // The saved file holds the server's download body and is written in the app's external
        // files directory.
        assertTrue(java.io.File(main.getExternalFilesDir(null), "kinglotto4d/app.apk").readText().contains("<h1>download</h1>"))

        b.cancelButton.performClick()
        // Cancel removes the dialog, and an APP_UPDATE event has been recorded by then.
        assertTrue(AppHost.idleUntil { main.supportFragmentManager.fragments.none { it is UpdateDialogFragment } })
        assertTrue(events.any { it.type == ActionType.APP_UPDATE })
    }

    @Test
    fun aForcedUpdateCannotBeSkippedAndTheInstalledVersionOffersNone() {
        val main = AppHost.open(MainActivity::class.java)
        val events = recordEvents()
        // The unedited entry matches the installed version, so no dialog appears and
        // APP_UP_TO_DATE is recorded.
        val cover = ServiceFactory.create(AuthApi::class.java, 60L).getAppVersion("android").blockingFirst().data!!
        main.checkAppVersion(cover)
        assertTrue(AppHost.idleUntil { events.any { it.type == ActionType.APP_UP_TO_DATE } })
        assertTrue(main.supportFragmentManager.fragments.none { it is UpdateDialogFragment })

        // A force-update version equal to the latest version makes the dialog hide its cancel
        // button.
        main.checkAppVersion(cover.copy(latestVer = "1.2.0", forceUpdateVer = "1.2.0"))
        assertTrue(AppHost.idleUntil { main.supportFragmentManager.fragments.any { it is UpdateDialogFragment } })
        val b = HomeBannerBinding.bind(main.supportFragmentManager.fragments.filterIsInstance<UpdateDialogFragment>().single().requireView())
        // isShown is polled because the buttons' state may settle after the dialog appears.
        assertTrue(AppHost.idleUntil { b.downloadButton.isShown && !b.cancelButton.isShown })
    }

    @Test
    fun aVersionThatAddsAPartToTheInstalledOneIsOffered() {
        val main = AppHost.open(MainActivity::class.java)
        val cover = ServiceFactory.create(AuthApi::class.java, 60L).getAppVersion("android").blockingFirst().data!!
        main.checkAppVersion(cover.copy(latestVer = "1.1.0.1"))
        assertTrue(AppHost.idleUntil { main.supportFragmentManager.fragments.any { it is UpdateDialogFragment } })
    }
}
