/*
 * Holds the contact-us screen's state: a list of ContactUs entries, a one-shot toast channel, and
 * a loading state that is the base class's viewState under another name. The subscribe method
 * passes an observable and its success and error callbacks straight to subscribeWithResult.
 */
package app.viewmodel2

import app.screens.LoadingState
import com.evneren.kinglotto4d.server.response.ErrorInfo
import io.reactivex.rxjava3.core.Observable

import android.app.Application
import app.support.SessionManager
import app.repository.ContentRepository
import app.screens.BaseViewModel
import app.subjects.EventSubject
import app.subjects.MutableState
import app.ui.LiveDataFactory
import com.evneren.kinglotto4d.server.response.ContactUs

class ContactUsViewModel(
    application: Application,
    val repository: ContentRepository,
    val sessionManager: SessionManager,
) : BaseViewModel(application) {
    val contactUsList: MutableState<ArrayList<ContactUs>> = LiveDataFactory.createState()
    val toastMessage: EventSubject<String> = LiveDataFactory.createEventSubject()
    val loadingState: MutableState<LoadingState> get() = viewState

    fun <T : Any> subscribe(observable: Observable<T>, responseAction: (T) -> Any?, errorAction: (ErrorInfo) -> Any?) =
        subscribeWithResult(observable, responseAction, errorAction)
}
