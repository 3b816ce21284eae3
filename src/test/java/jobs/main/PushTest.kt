/*
 * Drives FcmService with hand-built push intents while a MainActivity opened through AppHost is on
 * screen, then reads two outputs: the NotificationDialog fragments in the activity's fragment
 * manager and the notifications posted to the shadowed NotificationManager. push builds and hands
 * over the intent, and dialogs and notifications read the results back after AppHost.idleUntil has
 * run queued work. The second test depends on its order: a promotion, then a withdrawal rejection,
 * and only then the push preference switched off, so its last assertion sees what the first two
 * pushes left.
 */
package jobs.main

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.actions.NotificationDialog
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.common.notification.FcmService
import com.evneren.kinglotto4d.module.main.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppHost

@RunWith(RobolectricTestRunner::class)
class PushTest {
    @After
    fun tearDown() {
        // Clears the global Koin context, so the next test's start and the session and bus helpers
        // resolve fresh objects instead of this test's.
        stopKoin()
    }

    /** A push as Firebase hands it to the app: data keys plus the notification block. */
    private fun push(type: String, title: String, body: String) = Robolectric.setupService(FcmService::class.java).handleIntent(
        Intent().putExtra("type", type).putExtra("title", title).putExtra("body", body)
            .putExtra("gcm.notification.title", title).putExtra("gcm.notification.body", body))

    /**
     * Only top-level fragments are searched, so a NotificationDialog hosted by a child fragment
     * manager is not counted.
     */
    private fun MainActivity.dialogs() = supportFragmentManager.fragments.filterIsInstance<NotificationDialog>()

    /**
     * Each notification is turned into one "title: text" line, such as "Deposit approved: D1 of
     * 120.00 is in your wallet.", so a test compares whole lines in the shadow's order.
     */
    private fun MainActivity.notifications() =
        shadowOf(getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
            .map { shadowOf(it).contentTitle.toString() + ": " + shadowOf(it).contentText }

    @Test
    fun aDepositStatusPushRaisesItsDialogAndNotification() {
        val main = AppHost.open(MainActivity::class.java)
        push("deposit_approved", "Deposit approved", "D1 of 120.00 is in your wallet.")
        // idleUntil returns whether the condition came true, so the assertion fails when no dialog
        // appears.
        assertTrue(AppHost.idleUntil { main.dialogs().isNotEmpty() })
        // single() also fails if the push raised more than one dialog.
        val dialog = main.dialogs().single().dialog as AlertDialog
        assertEquals("Deposit approved", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals("D1 of 120.00 is in your wallet.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(listOf("Deposit approved: D1 of 120.00 is in your wallet."), main.notifications())
    }

    @Test
    fun onlyWalletStatusPushesRaiseADialogRejectionsInRedAndNothingShowsWithPushOff() {
        val main = AppHost.open(MainActivity::class.java)
        push("promotion", "New promotion", "Weekly rebate is on.")
        // A promotion raises no dialog, so the wait is on its notification, and only after it
        // exists is the absence of a dialog checked.
        assertTrue(AppHost.idleUntil { main.notifications() == listOf("New promotion: Weekly rebate is on.") })
        assertTrue(main.dialogs().isEmpty())

        push("withdrawal_rejected", "Withdrawal rejected", "W1 was returned to your wallet.")
        assertTrue(AppHost.idleUntil { main.dialogs().isNotEmpty() })
        // The cast to Spanned fails unless the title text carries spans.
        val title = (main.dialogs().single().dialog as AlertDialog).findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text as Spanned
        // Exactly one ForegroundColorSpan must cover the title, with the colour from clr_FF6262.
        assertEquals(main.getColor(R.color.clr_FF6262), title.getSpans(0, title.length, ForegroundColorSpan::class.java).single().foregroundColor)

        session.preferences.put(false, "IS_RECEIVE_PUSH_NOTIFICATION")
        // The dismissal is synchronous, so the emptiness check below sees only what the next push
        // might add.
        main.dialogs().single().dismissNow()
        push("deposit_approved", "Deposit approved", "D2 of 50.00 is in your wallet.")
        AppHost.idleUntil { true } // runs what the push queued
        assertTrue(main.dialogs().isEmpty())
        // The list holds only the rejection's line: the promotion's line no longer shows, and the
        // second deposit push added none.
        assertEquals(listOf("Withdrawal rejected: W1 was returned to your wallet."), main.notifications())
    }
}
