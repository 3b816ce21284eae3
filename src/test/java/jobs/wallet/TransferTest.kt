/*
 * Checks the transfer screen under Robolectric. A second member signs in first so that its mobile
 * exists on the server, then the sender starts the app with 100 in the wallet and opens
 * TransferActivity. The form is tried with no mobile, with an unknown mobile and with the friend's
 * mobile. The finished transfer is then followed into the history screen's transfers tab.
 */
package jobs.wallet

import app.ui.binding.DualInputFormBinding
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.module.wallet.ui.activity.HistoryActivity
import com.evneren.kinglotto4d.module.wallet.ui.activity.TransferActivity
import com.evneren.kinglotto4d.server.body.AddDepositParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.AppHost

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class TransferTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun transferToAnotherMembersMobileNumber() {
        // Signing the friend in first creates that account; the later Wallet.start replaces the
        // session with the sender, so money flows from sender to friend.
        val friend = AppHost.signIn("0172300002")
        Wallet.start("0172300001")
        Wallet.api().addDeposit(AddDepositParams(bankId = "1", amount = "100")).blockingFirst()
        val screen = AppHost.open(TransferActivity::class.java)
        val form = DualInputFormBinding.bind(Wallet.content(screen))
        Wallet.until(screen) { Wallet.texts(form.root).contains("MYR") }

        // No number: the form says so.
        form.amountEditText.setEditTextText("25")
        Wallet.press(form.transferButton)
        // The missing mobile is caught on the form: the error text appears within the mobile
        // field's own views rather than as a toast.
        Wallet.until(screen) { Wallet.texts(form.mobileEditText).contains(screen.getString(R.string.invalid_mobile_message)) }
        // A number no member has: the server says so.
        form.mobileEditText.setEditTextText("0179999999")
        Wallet.press(form.transferButton)
        Wallet.until(screen) { ShadowToast.getTextOfLatestToast() == "No member has that mobile number." }

        form.mobileEditText.setEditTextText("0172300002")
        Wallet.press(form.transferButton)
        // A successful transfer finishes the screen and starts the history with OPEN_TYPE
        // USER_TRANSFER_ORDER; 100 minus 25 leaves the 75 checked below.
        Wallet.until(screen) { screen.isFinishing }
        val history = shadowOf(screen).nextStartedActivity
        assertEquals(HistoryActivity::class.java.name, history.component!!.className)
        assertEquals("USER_TRANSFER_ORDER", history.getStringExtra("OPEN_TYPE"))
        assertEquals(75.0, Wallet.balance(), 0.0)
        val sent = Wallet.rows("user-transfer").single()
        assertEquals(friend.username, sent.targetNumber)
        val shown = AppHost.open(HistoryActivity::class.java, history)
        // The transfer open type must select tab index 4 before the transfers tab is searched.
        Wallet.until(shown) { shown.binding.tabs.selectedTabPosition == 4 }
        assertTrue(Wallet.historyShows("Transfers", friend.username!!, "-25.00", screen = shown))
    }
}
