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
import inputs.ShareInputHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodel2.MainViewModel2
import app.ui.LiveDataFactory
import app.lottery.ui.EventDispatcher
import app.viewmodel.ClickHandler

class MainActivity : BaseActivity() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * The main screen is a root, so the toolbar shows no back arrow and no title.
     */
    override fun hasBackNavigation(): Boolean {
        return false
    }

    override fun getToolbarTitle(): String {
        return ""
    }

    val viewModel by viewModel<MainViewModel2>()
    val resumeSignal = LiveDataFactory.create<Unit>()

    lateinit var binding: ProfileHeaderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before setupBinding and the observers, since each binder below
        // holds this same instance.
        binding = ProfileHeaderBinding.inflate(layoutInflater)
        setupBinding(binding)
        setupViewModel(viewModel)

        // The input handler exposes this screen's relays and menu clicks to the view model
        val input = ShareInputHandler(this, binding, 21)
        viewModel.setupInput(input)

        val output = viewModel.getOutput()
        observe(output.isLoggedIn, BindingObserver(binding, 0))
        observe(output.homeMenu, MainMenuBinder(binding, this, 1))
        observe(output.joinNowMenu, LiveChatBinder(binding, this))
        observe(output.loginMenu, MainTabBinder(binding, this, 1))
        observe(output.walletMenu, MainMenuBinder(binding, this, 2))
        observe(output.referralMenu, MainTabBinder(binding, this, 0))
        observe(output.settingMenu, MainMenuBinder(binding, this, 0))
        observe(output.liveChatMenu, LiveChatBinder(this, binding))
        observe(output.userName, MainTextBinder(binding, 0))
        observe(output.profilePicture, EventDispatcher(binding, 6))
        observe(output.balanceText, MainTextBinder(binding, 1))

        val signal = viewModel.getSignal()
        observe(signal.showLoginSignal, MainNavConsumer(this, 0))
        observe(signal.showSupportSignal, MainNavConsumer(this, 1))
        observe(signal.openProfileSignal, ClickHandler(this, 7))
        observe(signal.showMessageSignal, EventDispatcher(this, 7))

        // The update relay fires only after every output and signal observer is registered, so the
        // first values pushed by the view model reach the UI.
        updateRelay.onNext(Unit)
    }

    fun showMenuFragment(data: MainMenuModel) {
        // Only the selected menu entry swaps the content, and an entry with no fragment leaves the
        // current one in place.
        if (data.isSelected) {
            data.fragment?.let {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.main_nav_host_fragment, it)
                // State-loss commit lets a menu tap that lands after onSaveInstanceState still
                // swap the fragment, not throw; the swap may be lost on restore.
                transaction.commitAllowingStateLoss()
            }
        }
    }
}
