/*
 * Drives the bet-slip screen end to end under Robolectric. openSlip signs in a fresh mobile, funds
 * its wallet and places one bet through BetApi. It then opens the history screen, taps the bet row
 * and opens the captured intent as OrderDetailActivity. The first test checks the slip's id and
 * remark, and that sharing passes that remark on through a chooser. The second fakes a Bluetooth
 * adapter with two bonded devices, goes through the permission prompt and the printer picker, and
 * reads the bytes that reach the printer manager's socket.
 */
package jobs.wallet

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import app.api.BetApi
import app.deposit.receipt.HistoryFragment
import app.network.ServiceFactory
import app.support.BluetoothPrinterManager
import app.ui.binding.DualPanelTwoBinding
import app.ui.binding.OrderDetailBinding
import app.ui.binding.SpinnerPickerBinding
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.common.activity.SpinnerPickerActivity
import com.evneren.kinglotto4d.module.wallet.ui.activity.HistoryActivity
import com.evneren.kinglotto4d.module.wallet.ui.activity.OrderDetailActivity
import com.evneren.kinglotto4d.server.body.AddDepositParams
import com.evneren.kinglotto4d.server.body.PlaceBetTwoParam
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowToast
import start.AppHost

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class OrderDetailTest {
    @After
    fun tearDown() {
        // Koin's global context outlives a single Robolectric test; stopping it lets the next
        // test's app start register its modules again.
        stopKoin()
    }

    /** A bet placed and its slip opened from the history's bets, as a player taps it. */
    private fun openSlip(mobile: String): Pair<OrderDetailActivity, String> {
        Wallet.start(mobile)
        // The deposit comes before the bet so the wallet can pay for it; the bet text 1234#1#1
        // reappears in both the remark and the printed slip checked by the tests.
        Wallet.api().addDeposit(AddDepositParams(bankId = "1", amount = "50")).blockingFirst()
        ServiceFactory.create(BetApi::class.java, 60L).placeBetTwo(PlaceBetTwoParam("#M\n1234#1#1", 2)).blockingFirst()
        // single() fails unless exactly one order row exists, which holds because each test signs
        // in a mobile number no other test uses.
        val order = Wallet.rows("order").single()
        val history = AppHost.open(HistoryActivity::class.java)
        assertTrue(Wallet.historyShows("Bets", order.idLabel!!, screen = history))
        // The bets list is the recycler inside the resumed history page; rowsOf waits until it
        // holds exactly one row, the bet just placed.
        val list = DualPanelTwoBinding.bind(Wallet.page(history, HistoryFragment::class.java).requireView()).listLayout.recycler
        Wallet.press(Wallet.rowsOf(list, 1)[0])
        var opened: Intent? = null
        // Robolectric only records the intent the row tap starts, so it is polled from the
        // history's shadow and then opened by hand with the same extras.
        Wallet.until(history) { shadowOf(history).nextStartedActivity?.also { opened = it } != null }
        // The order's id label is returned alongside the screen so both tests can look for it in
        // the slip's text.
        return AppHost.open(OrderDetailActivity::class.java, opened!!) to order.idLabel!!
    }

    @Test
    fun orderDetailShowsTheBetSlip() {
        val (screen, id) = openSlip("0172500001")
        val slip = OrderDetailBinding.bind(Wallet.content(screen))
        // The slip's id, and the server's wording of the bet as its remark.
        Wallet.until(screen) { Wallet.texts(slip.root).contains(id) }
        // The remark is one text: the id, a newline and Draw, then the bet numbers, ending with
        // Total 2.00, the stake placed in openSlip.
        assertTrue(Wallet.texts(slip.remarkTextView).single().let { it.startsWith("$id\nDraw ") && it.contains("1234#1#1") && it.endsWith("Total 2.00") })
        // Share, from the toolbar's menu, hands the slip's text to the system's chooser.
        AppHost.tapMenu(screen, R.id.shareItem)
        // The share goes out as a chooser whose EXTRA_INTENT carries the actual send intent; its
        // EXTRA_TEXT must equal the remark exactly.
        val shared = shadowOf(screen).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(slip.remarkTextView.text.toString(), shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theSlipPrintsOnAPairedBluetoothPrinter() {
        val (screen, id) = openSlip("0172500002")
        // The shadow adapter lets the test enable Bluetooth and set the bonded devices with no
        // hardware present.
        val adapter = shadowOf(BluetoothAdapter.getDefaultAdapter())
        adapter.setEnabled(true)
        val printers = listOf("00:11:22:33:44:01" to "Desk printer", "00:11:22:33:44:02" to "Counter printer").map { (address, name) ->
            ShadowBluetoothDevice.newInstance(address).also { shadowOf(it).setName(name) }
        }
        // Two bonded devices mean the picker must list two rows, and choosing the second shows
        // that the choice, not list order, decides the connection.
        adapter.setBondedDevices(printers.toSet())

        // The first print asks for Bluetooth, then offers the paired printers.
        AppHost.tapMenu(screen, R.id.printerItem)
        // The first print only requests a permission; granting it and calling
        // onRequestPermissionsResult by hand replays the answer the system dialog would give.
        Wallet.until(screen) { shadowOf(screen).lastRequestedPermission != null }
        val request = shadowOf(screen).lastRequestedPermission
        shadowOf(screen.application).grantPermissions(*request.requestedPermissions)
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        Wallet.until(screen) { shadowOf(screen).peekNextStartedActivity() != null }
        val picker = AppHost.open(SpinnerPickerActivity::class.java, shadowOf(screen).nextStartedActivity)
        val rows = Wallet.rowsOf(SpinnerPickerBinding.bind(Wallet.content(picker)).rvList, 2)
        // Picker rows read name then address in brackets; clicking the counter printer returns to
        // the slip, which connects and shows the success toast awaited next.
        rows.first { Wallet.texts(it).contains("Counter printer (00:11:22:33:44:02)") }.performClick()
        Wallet.until(screen) { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.connected_to_printer_scuccessfully) }

        // The printer manager comes from Koin, the instance the screen used, so its selected
        // device and socket reflect the connection just made.
        val printer = GlobalContext.get().get<BluetoothPrinterManager>()
        assertEquals("00:11:22:33:44:02", printer.selectedDevice!!.address)
        // Connected: the next print sends the slip to the printer.
        AppHost.tapMenu(screen, R.id.printerItem)
        // With a device connected, the second tap prints instead of asking again; the shadow
        // socket's output sink collects what is written.
        val sink = shadowOf(printer.socket!!).outputStreamSink
        Wallet.until(screen) { sink.available() > 0 }
        // Everything available is read at once as UTF-8; the slip ends with Total 2.00 followed by
        // four newlines.
        val printed = ByteArray(sink.available()).also { sink.read(it) }.toString(Charsets.UTF_8)
        assertTrue(printed, printed.startsWith("$id\nDraw ") && printed.contains("1234#1#1") && printed.endsWith("Total 2.00\n\n\n\n"))
    }
}
