/*
 * Holds state for a contact screen: one list of ContactUs entries and six string event channels,
 * one for each contact kind that a field name gives. It has no methods, so any code that fills the
 * list or emits on the channels works on these public fields directly.
 */
package app.viewmodel2

import android.app.Application
import app.support.SessionManager
import app.screens.BaseViewModel
import app.subjects.EventSubject
import app.subjects.MutableState
import app.ui.LiveDataFactory
import com.evneren.kinglotto4d.server.response.ContactUs

class ContactViewModel(
    application: Application,
    val sessionManager: SessionManager,
) : BaseViewModel(application) {
    val contactList: MutableState<ArrayList<ContactUs>> = LiveDataFactory.createState()
    val emailEvent: EventSubject<String> = LiveDataFactory.createEventSubject()
    val phoneEvent: EventSubject<String> = LiveDataFactory.createEventSubject()
    val whatsappEvent: EventSubject<String> = LiveDataFactory.createEventSubject()
    val wechatEvent: EventSubject<String> = LiveDataFactory.createEventSubject()
    val telegramEvent: EventSubject<String> = LiveDataFactory.createEventSubject()
    val linkEvent: EventSubject<String> = LiveDataFactory.createEventSubject()
}
