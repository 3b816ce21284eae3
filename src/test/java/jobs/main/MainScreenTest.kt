/*
 * Checks the bottom tabs of MainActivity for a member and for a visitor. page returns whatever
 * fragment the navigation host holds now, and each tap is followed by a wait until that fragment
 * has the expected class. The member test first adds a deposit through the wallet API so the
 * header has a known balance to show. The visitor test checks that the extra login and join tabs
 * are shown, and that a home menu entry tapped without an account leads to the register page.
 */
package jobs.main

import app.actions.CategoryFragment
import app.actions.SettingsFragment
import app.api.WalletApi
import app.deposit.receipt.WalletFragment
import app.login.LoginFragment
import app.login.RegisterFragment
import app.lottery.ui.LotteryFragment
import app.network.ServiceFactory
import app.referral.ui.ReferralTabsFragment
import app.ui.binding.RefreshPagerBinding
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.module.main.ui.activity.MainActivity
import com.evneren.kinglotto4d.server.body.AddDepositParams
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import start.AppHost

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    private fun MainActivity.page() = supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)

    @Test
    fun mainScreenShowsTheBalanceAndEachTabItsPage() {
        AppHost.signIn("0151701001")
        // blockingFirst waits for the server's reply, so the deposit exists before the main screen
        // is launched.
        ServiceFactory.create(WalletApi::class.java, 60L).addDeposit(AddDepositParams(bankId = "1", amount = "120")).blockingFirst()
        val screen = AppHost.launch() as MainActivity
        assertTrue(AppHost.idleUntil { screen.binding.profileSection.labelText.text.contains("120.00") })
        assertFalse(screen.binding.container1.isShown) // no login tab for a signed-in member

        assertTrue(AppHost.idleUntil { screen.page() is LotteryFragment })
        // The tabs are tapped in this order, ending on container4, the home tab, so each tap moves
        // to a page different from the one before.
        val tabs = listOf(
            screen.binding.container7 to WalletFragment::class.java,
            screen.binding.container6 to ReferralTabsFragment::class.java,
            screen.binding.container5 to SettingsFragment::class.java,
            screen.binding.container3 to CategoryFragment::class.java,
            screen.binding.container4 to LotteryFragment::class.java,
        )
        for ((tab, fragment) in tabs) {
            tab.performClick()
            assertTrue(fragment.simpleName, AppHost.idleUntil { fragment.isInstance(screen.page()) })
        }
    }

    @Test
    fun aVisitorGetsTheLoginAndJoinTabsAndABetMenuLeadsToLogin() {
        val screen = AppHost.launch() as MainActivity
        assertTrue(AppHost.idleUntil { screen.page() is LotteryFragment })
        assertTrue(screen.binding.container1.isShown && screen.binding.container2.isShown)
        screen.binding.container2.performClick()
        assertTrue(AppHost.idleUntil { screen.page() is LoginFragment })
        screen.binding.container4.performClick()
        assertTrue(AppHost.idleUntil { screen.page() is LotteryFragment })
        // Hot Number needs an account: the app goes to the login tab instead.
        val home = RefreshPagerBinding.bind((screen.page() as LotteryFragment).requireView())
        assertTrue(AppHost.idleUntil { home.secondList.adapter!!.itemCount > 0 })
        home.secondList.tapRow(0)
        // Tapping row 0 of the home menu while signed out must land on RegisterFragment.
        assertTrue(AppHost.idleUntil { screen.page() is RegisterFragment })
    }
}
