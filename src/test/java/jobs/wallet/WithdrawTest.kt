/*
 * Exercises WithdrawActivity: bank accounts are added through the add-bank sheet, one is removed,
 * and a withdrawal to the other then shows in the history's withdrawals tab. A second test checks
 * the amount rules. addBank drives the sheet in a fixed order: open it, pick the bank in
 * SpinnerPickerActivity, and optionally submit without an account number to see the field error.
 * It then fills the fields and submits until the sheet fragment is gone. bankAccounts reads the
 * server's list, so each screen step is also checked against the server's state.
 */
package jobs.wallet

import app.deposit.receipt.MultiplierFragment
import app.ui.binding.FormPanelBinding
import app.ui.binding.SpinnerPickerBinding
import com.evneren.kinglotto4d.common.activity.SpinnerPickerActivity
import com.evneren.kinglotto4d.module.wallet.ui.activity.HistoryActivity
import com.evneren.kinglotto4d.module.wallet.ui.activity.WithdrawActivity
import com.evneren.kinglotto4d.server.body.AddBankParams
import com.evneren.kinglotto4d.server.body.AddDepositParams
import android.view.View
import com.evneren.kinglotto4d.R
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

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class WithdrawTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Account numbers in the server's order, used to check adds and removes beyond what the screen
     * shows.
     */
    private fun bankAccounts() = Wallet.api().getWithdrawalMasterData().blockingFirst().data!!.banks.map { it.bankAccNo }

    /** The add-bank sheet: the bank from the picker, then the account number and the holder's name. */
    private fun addBank(screen: WithdrawActivity, form: FormPanelBinding, bank: String, number: String, holder: String, mistake: Boolean = false) {
        Wallet.press(form.addBankLinearLayout)
        // The sheet is a MultiplierFragment; page waits until it is resumed with a view before its
        // binding is read.
        val sheet = Wallet.page(screen, MultiplierFragment::class.java).binding!!
        Wallet.tap(sheet.inputField)
        // Tapping the bank field starts the picker activity, which Robolectric only records, so it
        // is opened by hand with that intent.
        Wallet.until(screen) { shadowOf(screen).peekNextStartedActivity() != null }
        val picker = AppHost.open(SpinnerPickerActivity::class.java, shadowOf(screen).nextStartedActivity)
        // rowsOf insists on exactly two banks in the picker; any other bank count on the server
        // fails here.
        val names = Wallet.rowsOf(SpinnerPickerBinding.bind(Wallet.content(picker)).rvList, 2)
        names.first { Wallet.texts(it).contains(bank) }.performClick()
        // Picking finishes the picker and writes the bank name into the sheet's first field; both
        // are awaited before typing.
        Wallet.until(screen) { picker.isFinishing && sheet.inputField.getEditTextText() == bank }
        if (mistake) {
            // No account number yet: the sheet marks the field and sends nothing.
            sheet.thirdInput.setEditTextText(holder)
            Wallet.press(sheet.submitButton)
            // The error view sits inside the account-number field and is expected to show after a
            // submit with that field empty.
            Wallet.until(screen) { sheet.spinnerEditText.findViewById<View>(R.id.errorMaterialTextView)!!.isShown }
        }
        sheet.spinnerEditText.setEditTextText(number)
        sheet.thirdInput.setEditTextText(holder)
        Wallet.press(sheet.submitButton)
        // The sheet leaving the fragment manager marks a successful add; if the sheet stays, the
        // wait times out and the test fails here.
        Wallet.until(screen) { screen.supportFragmentManager.fragments.none { it is MultiplierFragment } }
    }

    @Test
    fun addTwoBankAccountsRemoveOneAndWithdrawToTheOther() {
        Wallet.start("0172200001")
        Wallet.api().addDeposit(AddDepositParams(bankId = "1", amount = "200")).blockingFirst()
        val screen = AppHost.open(WithdrawActivity::class.java)
        val form = FormPanelBinding.bind(Wallet.content(screen))
        // With no bank saved, the form shows the empty layout and hides submit.
        Wallet.until(screen) { form.noBankLayout.isShown && !form.submitButton.isShown }

        addBank(screen, form, "Sample Savings Bank", "77770001", "Ann Lee", mistake = true)
        Wallet.until(screen) { Wallet.texts(form.root).containsAll(listOf("Sample Savings Bank", "77770001")) }
        addBank(screen, form, "Example Bank", "88880002", "Ann Lee")
        // Both accounts are kept on the server in the order they were added.
        assertEquals(listOf("77770001", "88880002"), bankAccounts())

        // The account shown is the one chosen; removing it brings up the other.
        Wallet.press(form.removeBankLayout)
        // Removing the account on show brings up the remaining one, and the server list drops to
        // it as well.
        Wallet.until(screen) { Wallet.texts(form.root).containsAll(listOf("Example Bank", "88880002")) }
        assertEquals(listOf("88880002"), bankAccounts())

        // The amount goes in the field the binding calls spinner; 50 taken from 200 leaves the 150
        // checked below.
        form.spinner.setEditTextText("50")
        Wallet.press(form.submitButton)
        Wallet.until(screen) { screen.isFinishing }
        val history = shadowOf(screen).nextStartedActivity
        assertEquals(HistoryActivity::class.java.name, history.component!!.className)
        // Success finishes the screen and starts history with OPEN_TYPE WITHDRAW_ORDER, which must
        // open tab index 1.
        assertEquals("WITHDRAW_ORDER", history.getStringExtra("OPEN_TYPE"))
        val withdrawal = Wallet.rows("withdraw").single()
        assertEquals("88880002", withdrawal.bankAccNo)
        assertEquals(150.0, Wallet.balance(), 0.0)
        // The history opens on its withdrawals tab.
        val shown = AppHost.open(HistoryActivity::class.java, history)
        Wallet.until(shown) { shown.binding.tabs.selectedTabPosition == 1 && shown.binding.tabs.getTabAt(1)!!.text == "Withdrawals" }
        // The new row shows its id, the PENDING status and the amount as negative.
        assertTrue(Wallet.historyShows("Withdrawals", withdrawal.idLabel!!, "PENDING", "-50.00", screen = shown))
    }

    @Test
    fun withdrawalAmountsAreCheckedAndOneAboveTheBalanceIsRefused() {
        Wallet.start("0172200002")
        Wallet.api().addDeposit(AddDepositParams(bankId = "1", amount = "40")).blockingFirst()
        // The bank is added through the API, so the form opens with submit already shown and the
        // sheet is never needed.
        Wallet.api().addBank(AddBankParams(bankId = "2", bankHolderName = "Ben", bankAccountNo = "66660003")).blockingFirst()
        val screen = AppHost.open(WithdrawActivity::class.java)
        val form = FormPanelBinding.bind(Wallet.content(screen))
        Wallet.until(screen) { form.submitButton.isShown }
        // The balance, hidden until the eye is tapped.
        Wallet.until(screen) { Wallet.texts(form.root).contains("MYR *****") }
        // form.icon is the eye that unmasks the balance.
        Wallet.press(form.icon)
        Wallet.until(screen) { Wallet.texts(form.root).contains("MYR 40.00") }

        // refused types an amount, submits and waits for the message inside the amount field;
        // asserting idleUntil makes a timeout fail with that message.
        fun refused(amount: String, message: String) {
            form.spinner.setEditTextText(amount)
            Wallet.press(form.submitButton)
            assertTrue(message, AppHost.idleUntil { Wallet.texts(form.spinner).contains(message) })
        }
        // Empty, above the balance (100 > 40) and below the minimum (5 < 10.00); the first message
        // comes from resources, the others are literal texts.
        refused("", screen.getString(R.string.please_follow_title))
        refused("100", "The amount is more than your balance.")
        refused("5", "The amount must be between 10.00 and 5000.00.")
        // None of the refusals finishes the screen, records a withdrawal or changes the 40
        // balance.
        assertFalse(screen.isFinishing)
        assertTrue(Wallet.rows("withdraw").isEmpty())
        assertEquals(40.0, Wallet.balance(), 0.0)
    }
}
