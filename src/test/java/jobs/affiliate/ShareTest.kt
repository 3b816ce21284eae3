/*
 * Signs in, opens ReferralActivity and checks its Share tab from end to end. It checks the bar
 * title, the link built from the test server's base URL and the user's randomCode, and the QR
 * bitmap. It then checks the clipboard after Copy and the chooser intent after Share.
 */
package jobs.affiliate

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import app.referral.ui.ShareFragment
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.module.affiliate.ui.activity.ReferralActivity
import jobs.affiliate.Referral.nextScreen
import jobs.affiliate.Referral.page
import jobs.affiliate.Referral.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import start.AppHost

/** The Share tab: the referral link as text and as a QR code, copied or shared. */
@RunWith(RobolectricTestRunner::class)
class ShareTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theShareTabShowsTheLinkAndItsQrCodeAndCopiesAndSharesIt() {
        val user = AppHost.signIn("0174000001")
        val screen = AppHost.open(ReferralActivity::class.java)
        assertTrue(AppHost.showsBar(screen, screen.getString(R.string.share)))
        val view = page(screen, 0, ShareFragment::class.java).requireView()
        // The expected link follows whichever server the test runs against, because it starts from
        // that server's base URL.
        val link = AppHost.server.baseUrl() + "page/register?ref=" + user.randomCode
        val text = view.findViewById<TextView>(R.id.referralCodeText)!!
        // The link text is filled in after the page opens, so the check waits for it.
        assertTrue(AppHost.idleUntil { text.text.toString() == link })
        val qr = view.findViewById<ImageView>(R.id.qrImageView)!!.drawable as BitmapDrawable
        // A width above zero shows that a QR bitmap was made rather than left empty.
        assertTrue(qr.bitmap.width > 0)

        tap(view.findViewById(R.id.copyButton)!!)
        val clipboard = screen.getSystemService(ClipboardManager::class.java)!!
        assertTrue(AppHost.idleUntil { clipboard.primaryClip?.getItemAt(0)?.text?.toString() == link })

        tap(view.findViewById(R.id.shareImageView)!!)
        // Robolectric records the started intent instead of showing the chooser, so nextScreen
        // reads that intent.
        val chooser = nextScreen(screen)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The link travels as EXTRA_TEXT of the send intent wrapped inside the chooser.
        assertEquals(link, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))
    }
}
