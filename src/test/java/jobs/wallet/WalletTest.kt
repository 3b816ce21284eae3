/*
 * Covers the wallet tab of the main screen. walletTab launches the app for the user already signed
 * in, taps the container that brings up WalletFragment and binds its card; it also sets screen, so
 * each test calls it before using screen. One test checks that the balance stays masked until the
 * eye is pressed and that recent transactions are listed newest first. The other makes deposits
 * and withdrawals through the API, sends FCM data messages, and expects the list and balance to
 * refresh.
 */
package jobs.wallet

import android.content.Intent
import app.deposit.receipt.WalletFragment
import app.ui.binding.ExpandableCardBinding
import com.evneren.kinglotto4d.common.notification.FcmService
import com.evneren.kinglotto4d.module.main.ui.activity.MainActivity
import com.evneren.kinglotto4d.server.body.AddDepositParams
import com.evneren.kinglotto4d.server.body.SubmitWithdrawalParams
import com.evneren.kinglotto4d.server.body.AddBankParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppHost

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class WalletTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    private lateinit var screen: MainActivity

    private fun walletTab(): ExpandableCardBinding {
        // Launch follows the splash flow to MainActivity and waits for its first page, so the tab
        // tap is not undone by the start-up reply.
        screen = AppHost.launch() as MainActivity
        Wallet.press(screen.binding.container7)
        return ExpandableCardBinding.bind(Wallet.page(screen, WalletFragment::class.java).requireView())
    }

    @Test
    fun walletShowsTheBalanceHiddenUntilTheEyeIsTappedAndTheLastTransactions() {
        AppHost.signIn("0172000001")
        Wallet.api().addDeposit(AddDepositParams(bankId = "1", amount = "120")).blockingFirst()
        Wallet.api().addDeposit(AddDepositParams(bankId = "1", amount = "30.5")).blockingFirst()
        val wallet = walletTab()
        Wallet.until(screen) { wallet.label.text == "MYR *****" }
        // The later deposit is listed first: 30.50 above 120.00.
        val rows = Wallet.rowsOf(wallet.refreshImageView, 2).map { Wallet.texts(it) }
        assertTrue(rows.toString(), rows[0].containsAll(listOf("Deposit", "30.50")) && rows[1].containsAll(listOf("Deposit", "120.00")))

        Wallet.press(wallet.balanceVisibilityImageView)
        // 120 + 30.5 = 150.50 appears only after the eye is pressed; a second press masks it
        // again.
        Wallet.until(screen) { wallet.label.text == "MYR 150.50" }
        Wallet.press(wallet.balanceVisibilityImageView)
        Wallet.until(screen) { wallet.label.text == "MYR *****" }
    }

    @Test
    fun aPushThatADepositOrWithdrawalChangedStatusRefreshesTheWallet() {
        AppHost.signIn("0172000002")
        val wallet = walletTab()
        Wallet.until(screen) { wallet.label.text == "MYR *****" }
        Wallet.press(wallet.balanceVisibilityImageView)
        Wallet.until(screen) { wallet.label.text == "MYR 0.00" }

        // The server settles a deposit and a withdrawal; each push brings the new balance.
        Wallet.api().addDeposit(AddDepositParams(bankId = "1", amount = "80")).blockingFirst()
        push("deposit_approved")
        Wallet.rowsOf(wallet.refreshImageView, 1)
        // The eye is pressed again after the refresh and the amount is expected, so the refreshed
        // card is expected to start masked.
        Wallet.press(wallet.balanceVisibilityImageView)
        Wallet.until(screen) { wallet.label.text == "MYR 80.00" }

        Wallet.api().addBank(AddBankParams(bankId = "1", bankHolderName = "Ann", bankAccountNo = "55550001")).blockingFirst()
        val bank = Wallet.api().getWithdrawalMasterData().blockingFirst().data!!.banks.first()
        // The bank just added is the first in the withdrawal master data; its id goes through Int
        // to the whole-number string the withdrawal body takes.
        Wallet.api().submitWithdrawal(SubmitWithdrawalParams(userBankId = bank.id!!.toInt().toString(), amount = "25")).blockingFirst()
        push("withdrawal_approved")
        Wallet.rowsOf(wallet.refreshImageView, 2)
        Wallet.press(wallet.balanceVisibilityImageView)
        // 80 - 25 = 55, checked both on screen and against the server's balance.
        Wallet.until(screen) { wallet.label.text == "MYR 55.00" }
        assertEquals(55.0, Wallet.balance(), 0.0)
    }

    /** A data message as Firebase hands it to the app's messaging service. */
    private fun push(type: String) {
        // A fresh service is built for each push and handleIntent gets the extras a data message
        // carries, with type naming the event.
        Robolectric.buildService(FcmService::class.java).create().get()
            .handleIntent(Intent().putExtra("type", type).putExtra("title", "Wallet").putExtra("body", type))
    }
}
