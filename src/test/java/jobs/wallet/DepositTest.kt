/*
 * Covers three deposit methods in DepositActivity, each on its own tab: bank transfer with a
 * receipt photo, payment gateway, and prepaid reload. It also checks how amounts are refused, on
 * the form and by the server. Each test calls Wallet.start with its own mobile number, works the
 * form through Wallet.press and Wallet.until, then checks Wallet.rows, the server's rows, the
 * balance and the history. The bank flow ends with the screen closing and an approved deposit. The
 * gateway and reload flows first leave a pending deposit, and fetching the started page through
 * Wallet.browse turns it into an approved one and credits the balance.
 */
package jobs.wallet

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Base64
import app.deposit.receipt.DepositFragment
import app.deposit.receipt.DepositFragment2
import app.deposit.receipt.ReceiptUploadFragment
import app.ui.binding.DetailCardBinding
import app.ui.binding.ListPanelBinding
import app.ui.binding.SpinnerFormBinding
import app.ui.binding.SpinnerFormBinding3
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.module.wallet.ui.activity.DepositActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import start.AppHost
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class DepositTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    private fun openTab(screen: DepositActivity, title: String) {
        val tabs = screen.binding.tabs
        // Waits until a tab with this exact title exists before selecting it.
        Wallet.until(screen) { (0 until tabs.tabCount).any { tabs.getTabAt(it)!!.text == title } }
        // first throws if no tab matches, though the wait above makes that unlikely.
        tabs.getTabAt((0 until tabs.tabCount).first { tabs.getTabAt(it)!!.text == title })!!.select()
    }

    @Test
    fun depositByBankTransferWithAReceiptPhoto() {
        Wallet.start("0172100001")
        val screen = AppHost.open(DepositActivity::class.java)
        val form = ListPanelBinding.bind(Wallet.page(screen, ReceiptUploadFragment::class.java).requireView())
        // No bank chosen yet: nothing can be sent.
        assertFalse(form.submitButton.isEnabled)
        // Pressing the footer of the first bank card chooses that bank.
        Wallet.press(DetailCardBinding.bind(Wallet.rowsOf(form.secondList, 1)[0]).footer)
        Wallet.until(screen) { form.submitButton.isEnabled }

        // An amount option fills the amount field.
        Wallet.press(Wallet.rowsOf(form.firstList, 4)[1])
        // The second amount option fills in "100", and typing "120" afterwards replaces it, so the
        // typed amount is the one sent.
        Wallet.until(screen) { form.searchInput.getEditTextText() == "100" }
        form.searchInput.setEditTextText("120")

        // The receipt photo, picked as Android hands it back.
        Wallet.press(form.uploadReceiptLinearLayout)
        // Picking a receipt starts an activity for a result, which the shadow keeps.
        Wallet.until(screen) { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(screen).nextStartedActivityForResult
        // The picker is the system's ACTION_OPEN_DOCUMENT.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        val photo = File(screen.cacheDir, "receipt-photo.png").apply { writeBytes(PNG) }
        // The result is handed back as Android does, with the file's URI as the intent data.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The chosen file's name is shown in countText.
        Wallet.until(screen) { form.countText.text == "receipt-photo.png" }

        Wallet.press(form.submitButton)
        // A successful bank deposit closes the screen.
        Wallet.until(screen) { screen.isFinishing }
        val deposit = Wallet.rows("deposit").first()
        assertEquals(120.0, deposit.amount!!.toDouble(), 0.0)
        assertEquals("approved", deposit.status)
        // The server stored the receipt as the Base64.DEFAULT text of the same bytes written to
        // the file, so the upload sent the file content unchanged.
        assertEquals(Base64.encodeToString(PNG, Base64.DEFAULT), Wallet.serverRows("deposit")[0].asJsonObject["receipt"].asString)
        // The approved 120 is already in the balance.
        assertEquals(120.0, Wallet.balance(), 0.0)
        assertTrue(Wallet.historyShows("Deposits", deposit.idLabel!!, "APPROVED", "+120.00"))
    }

    @Test
    fun depositByPaymentGatewayOpensItsPageWhichPays() {
        Wallet.start("0172100002")
        val screen = AppHost.open(DepositActivity::class.java)
        openTab(screen, "Online banking")
        val form = SpinnerFormBinding3.bind(Wallet.page(screen, DepositFragment::class.java).requireView())
        // The hint shows limits that come from the server, so waiting on them also waits for the
        // method's data.
        Wallet.until(screen) { Wallet.hint(form.spinner1).contains("Min 10.0 / Max 5000.0") }
        form.spinner1.setEditTextText("75")
        Wallet.press(form.submitButton)
        var opened: Intent? = null
        // nextStartedActivity pops the intent, so it is saved as soon as it appears.
        Wallet.until(screen) { shadowOf(screen).nextStartedActivity?.also { opened = it } != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        val deposit = Wallet.rows("deposit").first()
        // The deposit is pending until the gateway page is visited.
        assertEquals("pending", deposit.status)
        assertTrue(Wallet.browse(opened!!.dataString!!).contains("received"))
        // Visiting the page is what credits 75.
        assertEquals(75.0, Wallet.balance(), 0.0)
        assertTrue(Wallet.historyShows("Deposits", deposit.idLabel!!, "APPROVED", "+75.00"))
    }

    @Test
    fun depositByTelcoOpensItsPageWhichPays() {
        Wallet.start("0172100003")
        val screen = AppHost.open(DepositActivity::class.java)
        openTab(screen, "Prepaid reload")
        val form = SpinnerFormBinding.bind(Wallet.page(screen, DepositFragment2::class.java).requireView())
        // No telco picked: the form says so and nothing is sent.
        Wallet.press(form.submitButton)
        // With no telco picked, the field_required message shows and no deposit row is created.
        Wallet.until(screen) { Wallet.texts(form.root).contains(screen.getString(R.string.field_required)) }
        assertTrue(Wallet.rows("deposit").isEmpty())

        // The second telco row is picked.
        Wallet.press(Wallet.rowsOf(form.list, 3)[1])
        Wallet.press(form.submitButton)
        var opened: Intent? = null
        Wallet.until(screen) { shadowOf(screen).nextStartedActivity?.also { opened = it } != null }
        val deposit = Wallet.rows("deposit").first()
        assertEquals("pending", deposit.status)
        // bankName is the tab title followed by the picked telco's name.
        assertEquals("Prepaid reload Maxis", deposit.bankName)
        // The card's value is entered on the gateway's page.
        assertTrue(Wallet.browse(opened!!.dataString!! + "?amount=30").contains("received"))
        assertEquals(30.0, Wallet.balance(), 0.0)
        assertTrue(Wallet.historyShows("Deposits", deposit.idLabel!!, "APPROVED", "+30.00"))
    }

    @Test
    fun depositAmountsAreCheckedHereAndAgainstTheMethodsLimits() {
        Wallet.start("0172100004")
        val screen = AppHost.open(DepositActivity::class.java)
        val bank = ListPanelBinding.bind(Wallet.page(screen, ReceiptUploadFragment::class.java).requireView())
        Wallet.press(DetailCardBinding.bind(Wallet.rowsOf(bank.secondList, 1)[0]).footer)
        Wallet.until(screen) { bank.submitButton.isEnabled }
        // Empty, then not above 0: refused on the form.
        Wallet.press(bank.submitButton)
        // An empty amount shows amount_required.
        Wallet.until(screen) { Wallet.texts(bank.root).contains(screen.getString(R.string.amount_required)) }
        bank.searchInput.setEditTextText("0")
        Wallet.press(bank.submitButton)
        // An amount of "0" shows amount_must_be_positive.
        Wallet.until(screen) { Wallet.texts(bank.root).contains(screen.getString(R.string.amount_must_be_positive)) }
        // Above the bank's maximum: the server refuses and the amount field says why.
        bank.searchInput.setEditTextText("6000")
        Wallet.press(bank.submitButton)
        // 6000 passes the form's own checks but is above the bank's maximum of 5000, so the
        // server's message shows on the form.
        Wallet.until(screen) { Wallet.texts(bank.root).contains("The amount must be between 10.00 and 5000.00.") }

        openTab(screen, "Online banking")
        val gateway = SpinnerFormBinding3.bind(Wallet.page(screen, DepositFragment::class.java).requireView())
        gateway.spinner1.setEditTextText("5")
        Wallet.press(gateway.submitButton)
        // 5 is below the gateway's minimum of 10, and it too is refused with the server's message.
        Wallet.until(screen) { Wallet.texts(gateway.root).contains("The amount must be between 10.00 and 5000.00.") }
        // None of the refused amounts created a deposit or changed the balance.
        assertTrue(Wallet.rows("deposit").isEmpty())
        assertEquals(0.0, Wallet.balance(), 0.0)
    }

    companion object {
        /**
         * Fixed image bytes that are written as the receipt file and then compared with the
         * receipt stored on the server.
         */
        val PNG: ByteArray = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", Base64.DEFAULT)
    }
}
