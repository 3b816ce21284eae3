/*
 * Edit-profile screen that takes a User from the launch intent, feeds it and five form controls
 * into a Koin-provided view model, and renders the view model's profile fields and validation
 * results back into the layout. Setup runs in a fixed order: the intent is read, the binding is
 * inflated and bound, inputs are subscribed, outputs are subscribed, and only then is updateRelay
 * fired. userSubject and textSubject are local streams that the view model consumes through
 * subscribeOnMain.
 */
package com.evneren.kinglotto4d.module.account.ui.activity

import app.callback.ActionEventConsumer
import app.callback.ProfileUpdateConsumer
import app.callback.ProfileViewModel
import app.callback.ViewModelConsumer
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.server.response.User
import app.ui.binding.FiveSpinnerFormBinding
import kotlin.reflect.KClass
import app.deposit.receipt.ActionListener
import app.deposit.receipt.ResultListener
import app.callback2.DispatchCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import profile.ProfileFieldObserver
import profile.ProfileStateObserver
import app.screens.BaseActivity
import viewstate.ViewStateObserver
import app.ui.createSubject
import app.ui.throttleClicks
import app.subjects.MutableState

class EditProfileActivity : BaseActivity() {
    val viewModel: ProfileViewModel by viewModel()
    private lateinit var binding: FiveSpinnerFormBinding

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Carries the User read from the intent; nothing is emitted into it when the extra is absent
     * or is not a User.
     */
    private val userSubject: MutableState<User> = createSubject()

    private val textSubject: MutableState<String> = createSubject()

    override fun hasBackNavigation() = true
    override fun getToolbarTitle(): String {
        return getString(R.string.my_info)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reads the User passed under "OBJECT", resolving the extra by its type
        val launchIntent: Intent? = intent
        if (launchIntent != null) {
            val userClass: KClass<*> = User::class
            val extra: Any? = when {
                userClass == String::class -> launchIntent.getStringExtra("OBJECT")
                userClass == Int::class -> launchIntent.getIntExtra("OBJECT", 0)
                userClass == Double::class -> launchIntent.getDoubleExtra("OBJECT", 0.0)
                userClass == Boolean::class -> launchIntent.getBooleanExtra("OBJECT", false)
                Parcelable::class.java.isAssignableFrom(User::class.java) -> {
                    // From API 33 the typed getParcelableExtra is used; older versions read an
                    // untyped Parcelable and cast it with as?, so an extra of another type becomes
                    // null instead of throwing.
                    if (Build.VERSION.SDK_INT >= 33) {
                        launchIntent.getParcelableExtra("OBJECT", User::class.java)
                    } else {
                        val parcelableExtra = launchIntent.getParcelableExtra<Parcelable>("OBJECT")
                        parcelableExtra as? User
                    }
                }
                else -> null
            }
            // The second safe cast also turns a missing extra into null, which skips the emit.
            val user = extra as? User
            if (user != null) {
                userSubject.emit(user)
            }
        }

        binding = FiveSpinnerFormBinding.inflate(layoutInflater)
        initView(binding)
        bindViewModel(viewModel)
        viewModel.run {
            content.onNext(this@EditProfileActivity.disposeBag)
            subscribeOnMain(userSubject, ViewModelConsumer(this, 1))
            subscribeOnMain(updateRelay, ProfileUpdateConsumer(this, 1))
            subscribeOnMain(textSubject, ActionEventConsumer(this, 3))

            // Three text fields each feed a different consumer class, while spinnerOne and
            // spinnerThree feed clicks instead of text.
            subscribeOnMain(binding.spinnerFive.textChanges(), ProfileUpdateConsumer(this, 2))
            subscribeOnMain(binding.spinnerFour.textChanges(), ViewModelConsumer(this, 2))
            subscribeOnMain(binding.spinnerTwo.textChanges(), ActionEventConsumer(this, 4))

            subscribeOnMain(
                binding.spinnerOne.throttleClick,
                ViewModelConsumer(this, 3)
            )
            // Only the update button uses the 500 ms throttleClicks call; the two spinners use
            // their own throttleClick stream.
            subscribeOnMain(
                binding.updateButton.throttleClicks(500L),
                ProfileUpdateConsumer(this, 3)
            )
            subscribeOnMain(
                binding.spinnerThree.throttleClick,
                ActionEventConsumer(this, 5)
            )
            // Events from eventSubscribeManager go to the same ActionEventConsumer class as
            // textSubject and spinnerTwo, built here with argument 0.
            subscribeOnMain(
                eventSubscribeManager.events,
                ActionEventConsumer(this, 0)
            )
        }

        viewModel.run {
            // State outputs are rendered into the binding, and the validation observers also
            // receive the activity.
            subscribeUntilDestroy(user, ActionListener(binding, 9))
            subscribeUntilDestroy(dateOfBirth, ResultListener(binding, 16))
            subscribeUntilDestroy(currency, ViewStateObserver(binding, 3))
            subscribeUntilDestroy(nameValidation, DispatchCallback(26, binding, this@EditProfileActivity))
            subscribeUntilDestroy(emailValidation, ProfileFieldObserver(binding, this@EditProfileActivity, 1))
            subscribeUntilDestroy(loginValidation, ProfileStateObserver(binding, this@EditProfileActivity, 1))
            subscribeUntilDestroy(phoneValidation, ProfileFieldObserver(binding, this@EditProfileActivity, 0))
            subscribeUntilDestroy(selectedGender, ProfileStateObserver(binding, this@EditProfileActivity, 0))
        }
        viewModel.run {
            // One-off events are handled by observers that receive only the activity, not the
            // binding.
            subscribeUntilDestroy(messageEvent, ActionListener(this@EditProfileActivity, 8))
            subscribeUntilDestroy(loadMoreEvent, ResultListener(this@EditProfileActivity, 15))
            subscribeUntilDestroy(spinnerEvent, ViewStateObserver(this@EditProfileActivity, 2))
        }

        // Fired last, after updateRelay was subscribed in the first block, so
        // ProfileUpdateConsumer(this, 1) is already listening when Unit arrives.
        updateRelay.emit(Unit)
    }
}
