/*
 * Holds the change-password form state: three text inputs, a retry event and one validation state
 * per field. CallbackDispatcher kind 0 posts server-side errors into the current and confirm
 * password validation states once handleError accepts an ErrorInfo.
 */
package app.callback

import android.app.Application
import app.repository.AppDatabase
import app.support.SignatureManager
import app.screens.BaseViewModel
import app.ui.LiveDataFactory
import com.evneren.kinglotto4d.util.ValidateModel

class ChangePasswordViewModel(
    application: Application,
    val repository: AppDatabase,
    val signatureManager: SignatureManager
) : BaseViewModel(application) {

    val currentPasswordInput = LiveDataFactory.createState<String>()
    val newPasswordInput = LiveDataFactory.createState<String>()
    val confirmPasswordInput = LiveDataFactory.createState<String>()

    val retryEvent = LiveDataFactory.createEvent<Unit>()

    val currentPasswordValidation = LiveDataFactory.createState<ValidateModel>()

    val newPasswordValidation = LiveDataFactory.createState<ValidateModel>()

    val confirmPasswordValidation = LiveDataFactory.createState<ValidateModel>()

}
