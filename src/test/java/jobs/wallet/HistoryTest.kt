/*
 * Robolectric tests that drive the wallet history screen from end to end. Each test seeds data
 * through the Wallet helpers and API, opens HistoryActivity through AppHost, and then checks the
 * tab titles, the row texts, the detail sheet and the date-range filter. Dates are built with day
 * and text so the expected strings match what the date panel shows. The only state that outlives a
 * test is the global Koin context, which tearDown stops after every test.
 */
package jobs.wallet

import android.app.DatePickerDialog
import android.content.DialogInterface
import app.deposit.receipt.HistoryDetailConsumer
import app.deposit.receipt.HistoryDetailFragment
import app.deposit.receipt.HistoryFragment
import app.ui.binding.DualPanelTwoBinding
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.module.wallet.model.HistoryDetailBottomModel
import com.evneren.kinglotto4d.module.wallet.ui.activity.HistoryActivity
import com.evneren.kinglotto4d.server.body.AddDepositParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.AppHost
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The h2000dp qualifier gives the screen a height of 2000dp, which leaves a list's rows plenty of
 * room to lay out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class HistoryTest {
    @After
    fun tearDown() {
        // Koin keeps a single global context, and stopping it here lets the next test start its
        // own.
        stopKoin()
    }

    /**
     * Calendar.add carries into the month and year, so day(-10) near the start of a month still
     * gives the correct earlier date.
     */
    private fun day(offset: Int): Calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, offset) }

    /**
     * Locale.ENGLISH keeps the digits ASCII whatever the default locale is, so the text compares
     * equal to what the date fields display.
     */
    private fun text(day: Calendar) = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(day.time)

    /** Taps a date card and picks [day] on the date picker it opens. */
    private fun pick(screen: HistoryActivity, card: android.view.View, day: Calendar) {
        Wallet.press(card)
        // The wait has to see the picker showing before the cast, or a stale or missing dialog
        // would fail the cast.
        Wallet.until(screen) { ShadowDialog.getLatestDialog() is DatePickerDialog && ShadowDialog.getLatestDialog().isShowing }
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Calendar.MONTH is zero-based, which is what DatePickerDialog.updateDate expects.
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        Wallet.press(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        // Waiting for the dialog to close keeps the next pick from mistaking this dialog, still
        // showing, for the new picker.
        AppHost.idleUntil { !dialog.isShowing }
    }

    /**
     * requireView throws if the page's view has not been created yet.
     */
    private fun shownPage(screen: HistoryActivity): DualPanelTwoBinding =
        DualPanelTwoBinding.bind(Wallet.page(screen, HistoryFragment::class.java).requireView())

    @Test
    fun historyHasTheServersTabsEachListingItsRows() {
        Wallet.start("0172400001")
        // blockingFirst holds the test until the server call completes, so both deposits exist
        // before the screen loads.
        Wallet.api().addDeposit(AddDepositParams(bankId = "1", amount = "60")).blockingFirst()
        Wallet.api().addDeposit(AddDepositParams(bankId = "1", amount = "15")).blockingFirst()
        val deposits = Wallet.rows("deposit").map { it.idLabel!! }
        val screen = AppHost.open(HistoryActivity::class.java)
        val tabs = screen.binding.tabs
        // The tabs arrive asynchronously, so the assertion below waits until all seven exist.
        Wallet.until(screen) { tabs.tabCount == 7 }
        assertEquals(listOf("Deposits", "Withdrawals", "Bets", "Wins", "Transfers", "Wallet", "Rebates"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue(Wallet.historyShows("Deposits", *deposits.toTypedArray(), "+60.00", "+15.00", screen = screen))
        // A row's details open in a sheet over the list.
        val page = Wallet.page(screen, HistoryFragment::class.java)
        // Two rows are expected. The first one is pressed, and the sheet checked on the next line
        // must show deposits[0].
        Wallet.press(Wallet.rowsOf(DualPanelTwoBinding.bind(page.requireView()).listLayout.recycler, 2)[0])
        Wallet.until(screen) { page.childFragmentManager.fragments.any { it is HistoryDetailFragment && it.view?.let { v -> Wallet.texts(v).contains(deposits[0]) } == true } }
        assertTrue(Wallet.historyShows("Wallet", "Deposit", "+60.00", "+15.00", screen = screen))
    }

    @Test
    fun aRowWithoutAStatusTypeOpensItsDetailsWithoutASign() {
        Wallet.start("0172400009")
        Wallet.api().addDeposit(AddDepositParams(bankId = "1", amount = "60")).blockingFirst()
        // copy changes only this local row; the stored deposit keeps its status type.
        val row = Wallet.rows("deposit").single().copy(statusType = null)
        val screen = AppHost.open(HistoryActivity::class.java)
        val page = Wallet.page(screen, HistoryFragment::class.java)
        // The consumer is fed directly, so the detail sheet opens without a row tap.
        HistoryDetailConsumer(page, 1).accept(HistoryDetailBottomModel("deposit", row))
        Wallet.until(screen) { page.childFragmentManager.fragments.any { it is HistoryDetailFragment && it.view?.let { v -> Wallet.texts(v).contains("60.00") } == true } }
    }

    @Test
    fun aDateRangeNarrowsTheListAndResetShowsAllAgain() {
        Wallet.start("0172400002")
        Wallet.api().addDeposit(AddDepositParams(bankId = "1", amount = "60")).blockingFirst()
        val deposit = Wallet.rows("deposit").single().idLabel!!
        val screen = AppHost.open(HistoryActivity::class.java)
        // The bets list opens on today alone: both dates show today.
        Wallet.historyShows("Bets", screen = screen)
        val bets = shownPage(screen)
        Wallet.until(screen) { bets.leftPanel.text2.text == text(day(0)) && bets.leftPanel.text4.text == text(day(0)) }

        // Other lists open on the last 30 days, today's deposit among them.
        assertTrue(Wallet.historyShows("Deposits", deposit, screen = screen))
        val page = shownPage(screen)
        pick(screen, page.leftPanel.fromDateCardView, day(-10))
        pick(screen, page.leftPanel.toDateCardView, day(-1))
        assertEquals(listOf(text(day(-10)), text(day(-1))), listOf(page.leftPanel.text2.text.toString(), page.leftPanel.text4.text.toString()))
        Wallet.press(page.leftPanel.searchButton)
        // The expected message is read from resources, so the check follows the app's strings.
        val none = screen.getString(R.string.no_records)
        Wallet.until(screen) { Wallet.texts(page.root).contains(none) }

        // Moving the to date back to today brings the range up to the present, which readmits the
        // deposit.
        pick(screen, page.leftPanel.toDateCardView, day(0))
        Wallet.press(page.leftPanel.searchButton)
        Wallet.until(screen) { !Wallet.texts(page.root).contains(none) && Wallet.texts(page.listLayout.recycler).contains(deposit) }

        // Reset drops the range: the dates clear and the whole list shows.
        Wallet.press(page.leftPanel.resetButton)
        Wallet.until(screen) { page.leftPanel.text2.text.isNullOrEmpty() && page.leftPanel.text4.text.isNullOrEmpty() }
        Wallet.until(screen) { Wallet.texts(page.listLayout.recycler).contains(deposit) }
        // Search needs both dates: with the to date alone it clears the fields and keeps the list.
        pick(screen, page.leftPanel.toDateCardView, day(-1))
        Wallet.press(page.leftPanel.searchButton)
        Wallet.until(screen) { page.leftPanel.text4.text.isNullOrEmpty() }
        // The list is unchanged: the deposit is still shown and the no-records text is absent.
        assertTrue(Wallet.texts(page.listLayout.recycler).contains(deposit) && !Wallet.texts(page.root).contains(none))
    }

    @Test
    fun theDateFiltersButtonsSayWhatTheyDo() {
        Wallet.start("0172400003")
        val screen = AppHost.open(HistoryActivity::class.java)
        Wallet.historyShows("Deposits", screen = screen)
        val panel = shownPage(screen).leftPanel
        assertEquals(listOf("Search", "Reset"), listOf(panel.searchButton.text.toString(), panel.resetButton.text.toString()))
    }
}
