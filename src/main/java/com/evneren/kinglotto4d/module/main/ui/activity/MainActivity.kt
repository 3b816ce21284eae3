/*
 * Runs the main screen: onCreate inflates the profile-header layout, hands it to the base class,
 * then routes relays and container clicks into MainViewModel2 consumers and sends the view model's
 * outputs back into binder objects that update that layout. Each consumer takes the view model or
 * binding plus an integer that picks its case, so several sources share one consumer class.
 * Navigation and toast signals are observed last, and the first update is pushed only once every
 * subscription exists. showMenuFragment swaps a selected menu item's fragment into the nav host
 * container.
 */
package com.evneren.kinglotto4d.module.main.ui.activity

import android.os.Bundle
import app.screens.BaseActivity
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.module.main.model.MainMenuModel
import app.ui.binding.ProfileHeaderBinding
import main.ui.handlers.BindingObserver
import main.ui.handlers.LiveChatBinder
import main.ui.handlers.MainMenuBinder
import main.ui.handlers.MainNavConsumer
import main.ui.handlers.MainTabBinder
import main.ui.handlers.MainTextBinder
import app.viewmodel2.MainEventConsumer
import app.viewmodel2.MenuClickConsumer
import app.viewmodel2.MenuSelectConsumer
import io.reactivex.rxjava3.functions.Consumer
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodel2.MainViewModel2
import app.ui.LiveDataFactory

class MainActivity : BaseActivity() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * As the root screen it shows no back arrow, and the empty title leaves the toolbar text
     * blank.
     */
    override fun hasBackNavigation(): Boolean {
        return false
    }

    override fun getToolbarTitle(): String {
        return ""
    }

    val viewModel by viewModel<MainViewModel2>()
    val resumeSignal = LiveDataFactory.create<Unit>()

    /**
     * Set in onCreate before any binder receives it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ProfileHeaderBinding

    fun activityContext() = packageContext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileHeaderBinding.inflate(layoutInflater)
        initView(binding)
        bindViewModel(viewModel)

        // This screen's relays and menu clicks go to the view model's handlers
        observe(updateRelay, MainEventConsumer(viewModel, 0))
        observe(retryRelay, MenuSelectConsumer(viewModel, 3))
        observe(eventSubscribeManager.events, MainEventConsumer(viewModel, 3))
        observe(LiveDataFactory.clicks(binding.container1, 500), MenuClickConsumer(viewModel, 5))
        observe(LiveDataFactory.clicks(binding.container2, 500), MenuSelectConsumer(viewModel, 4))
        observe(LiveDataFactory.clicks(binding.container3, 500), MenuSelectConsumer(viewModel, 1))
        observe(LiveDataFactory.clicks(binding.container4, 500), MainEventConsumer(viewModel, 4))
        observe(LiveDataFactory.clicks(binding.container5, 500), MainEventConsumer(viewModel, 1))
        observe(LiveDataFactory.clicks(binding.container6, 500), MenuClickConsumer(viewModel, 0))
        observe(LiveDataFactory.clicks(binding.container7, 500), MenuSelectConsumer(viewModel, 0))
        observe(LiveDataFactory.clicks(binding.profileSection.root, 500), MenuSelectConsumer(viewModel, 2))

        // One binder class with different integers serves several menus, e.g. MainTabBinder with
        // 1, 2 and 0 for the login, wallet and referral menus.
        val output = viewModel
        observe(output.isLoggedIn, BindingObserver(binding, 0))
        observe(output.homeMenu, MainMenuBinder(binding, this, 1))
        observe(output.joinNowMenu, LiveChatBinder(binding, this))
        observe(output.loginMenu, MainTabBinder(binding, this, 1))
        observe(output.walletMenu, MainTabBinder(binding, this, 2))
        observe(output.referralMenu, MainTabBinder(binding, this, 0))
        observe(output.settingMenu, MainMenuBinder(binding, this, 0))
        observe(output.liveChatMenu, LiveChatBinder(this, binding))
        observe(output.isRegisterVisible, MainTextBinder(binding, 1))
        observe(output.balanceText, MainTextBinder(binding, 0))

        val signal = viewModel
        // The package picker opens when the user still has to choose one; the header opens the profile
        observe(signal.showLoginSignal, MainNavConsumer(this, 1))
        observe(signal.showSupportSignal, MainNavConsumer(this, 0))
        observe(signal.toastMessage, Consumer { showToast(it) })

        // Emitted last so the updateRelay consumer, and every output observer above, is already
        // attached when this first update arrives.
        updateRelay.onNext(Unit)
    }

    fun showMenuFragment(data: MainMenuModel) {
        // Unselected items and items whose fragment is null leave the current fragment in place.
        if (data.isSelected) {
            data.fragment?.let {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.main_nav_host_fragment, it)
                // Unlike commit(), this does not throw once the activity state is saved, but the
                // change can then be lost on restore.
                transaction.commitAllowingStateLoss()
            }
        }
    }
}
