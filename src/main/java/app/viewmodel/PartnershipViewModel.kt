/*
 * Holds state and events for a partnership screen: the partnership list as state, plus toast
 * messages and a click signal as one-shot events.
 */
package app.viewmodel

import android.app.Application
import app.screens.BaseViewModel
import app.ui.LiveDataFactory
import com.evneren.kinglotto4d.server.response.Partnership
import java.util.ArrayList
import app.subjects.EventSubject
import app.subjects.MutableState

class PartnershipViewModel(application: Application) : BaseViewModel(application) {
    val partnerships: MutableState<ArrayList<Partnership>> = LiveDataFactory.createStateSubject()
    val toastMessage: EventSubject<String> = LiveDataFactory.createEventSubject()
    val partnershipClicked: EventSubject<Unit> = LiveDataFactory.createEventSubject()
}
