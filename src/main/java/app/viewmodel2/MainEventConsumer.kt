/*
 * Turns stream emissions into changes on MainViewModel2, and the action code fixed at construction
 * chooses the reaction. Action 0 refreshes login state and reloads master data, 1 selects the
 * settings page, 2 fires refreshTrigger, 3 inspects an ActionEvent, and any other code selects the
 * home page. Page changes set currentPage first and then call updateMenus, so the menu models
 * follow the new page.
 */
package app.viewmodel2

import android.os.Build
import android.os.Parcelable
import app.navigation.NavigationTarget
import com.evneren.kinglotto4d.manager.ActionEvent
import io.reactivex.rxjava3.functions.Consumer
import app.callback2.IntentExtras

class MainEventConsumer(
    private val viewModel: MainViewModel2,
    private val action: Int,
) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any) {
        // Checks the emitted value's type before anything else. Action 3 needs an ActionEvent and
        // every other action needs a Unit, and a mismatch throws ClassCastException before any
        // state changes.
        when (action) {
            0 -> t as Unit
            1 -> t as Unit
            2 -> t as Unit
            3 -> t as com.evneren.kinglotto4d.manager.ActionEvent
            4 -> t as Unit
            else -> t as Unit
        }

        when (action) {
            0 -> {
                with(viewModel as MainViewModel2) {
                    // Logged in means the stored user has a non-empty access token, and a missing
                    // user counts as logged out.
                    isLoggedIn.value = sessionManager.userCover?.accessToken.isNullOrEmpty().not()
                    // Elvis binds tighter than &&, so this reads as (regularRegister, or true when
                    // no master data is stored) and not logged in. It uses the value set just
                    // above, so a logged-in user always gets false.
                    isRegularRegister.value = sessionManager.getMasterData()?.regularRegister ?: true && isLoggedIn.value == false
                    loadMasterData()
                }
            }

            1 -> {
                with(viewModel as MainViewModel2) {
                    // The guard skips rebuilding the menus when settings is already the current
                    // page.
                    if (currentPage.value != NavigationTarget.SETTING) {
                        currentPage.value = NavigationTarget.SETTING
                        updateMenus()
                    }
                }
            }

            2 -> (viewModel as MainViewModel2).refreshTrigger.emit(Unit)
            3 -> {
                val vm = viewModel as MainViewModel2
                val pg = vm.currentPage
                val action = t as  ActionEvent
                // Dispatch on the position of the event's action type
                when (action.type.ordinal) {
                    5 -> {
                        val intent = action.intent
                        if (intent != null) {
                            val value =
                                when (String::class) {
                                    String::class -> intent.getStringExtra("STRING")
                                    Int::class -> intent.getIntExtra("STRING", 0)
                                    Double::class -> intent.getDoubleExtra("STRING", 0.0)
                                    Boolean::class -> intent.getBooleanExtra("STRING", false)
                                    else -> {
                                        if (Parcelable::class.java.isAssignableFrom(String::class.java)) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                                IntentExtras.getParcelableExtra<Parcelable>(intent)
                                            } else {
                                                intent.getParcelableExtra<Parcelable>("STRING") as? String
                                            }
                                        } else {
                                            null
                                        }
                                    }
                                }
                            if (value is String) {
                                vm.balanceText.value = value
                            }
                        }
                    }
                    6 -> if (pg.value != NavigationTarget.LOGIN) {
                        pg.value = NavigationTarget.LOGIN
                        vm.updateMenus()
                    }

                    else -> {}
                }
            }

            else -> {
                with(viewModel as MainViewModel2) {
                    if (currentPage.value != NavigationTarget.HOME) {
                        currentPage.value = NavigationTarget.HOME
                        updateMenus()
                    }
                }
            }
        }
    }
}
