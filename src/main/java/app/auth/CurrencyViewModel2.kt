/*
 * View model holding a currency, a token string and the token's validation state for a
 * password-reset screen. getInitialCurrency and the token check both go through CurrencyConsumer,
 * and setInput passes typed text to DialogAction. postValidation subscribes the check first and
 * only then reads validation; when that passes, it shows loading and calls forgotPassword with the
 * token as the username.
 */
package app.auth

import android.app.Application
import app.repository.AppDatabase
import app.support.SessionManager
import app.screens.BaseViewModel
import app.ui.LiveDataFactory
import app.api.AuthApi
import app.callback.CallbackDispatcher
import app.callback.DialogAction
import app.callback.ResultHandler
import app.network.ServiceFactory
import app.screens.LoadingState
import app.ui.ValidateResultFactory
import com.evneren.kinglotto4d.server.body.ResetPasswordParams
import com.evneren.kinglotto4d.server.response.Currency
import com.evneren.kinglotto4d.util.ValidateModel

class CurrencyViewModel2(application: Application, val repo: AppDatabase, val sessionManager: SessionManager) :
    BaseViewModel(application) {
    val currency = LiveDataFactory.createState<Currency>()
    val token = LiveDataFactory.createState<String>()
    val validation = LiveDataFactory.createState<ValidateModel>()

    fun getInitialCurrency() = CurrencyConsumer(this, 0).accept(Unit)

    fun setInput(text: String) = DialogAction(this, 21).accept(text)

    /** Checks the number, then asks the server to send a new password to it. */
    fun postValidation() {
        // Each non-empty check of token goes to CurrencyConsumer action 1, which writes
        // validation; isValid below reads that field, so this subscription comes first.
        subscribeWithPaging(token.map { it.isNotEmpty() }, CurrencyConsumer(this, 1))
        if (ValidateResultFactory.isValid(listOf(validation))) {
            viewState.onNext(LoadingState.DISPLAY_LOADING)
            subscribeWithResult(
                ServiceFactory.create(AuthApi::class.java, 60L).forgotPassword(ResetPasswordParams(username = token.value)),
                CallbackDispatcher(this, 10),
                ResultHandler(this, 7)
            )
        }
    }
}
