/*
 * Holds the streams the announcement screen shares with AnnouncementSubscriber: the announcement
 * list and a shown flag as state, plus refreshed and product-click events.
 */
package app.viewmodel

import android.app.Application
import app.support.SessionManager
import app.screens.BaseViewModel
import app.ui.LiveDataFactory
import com.evneren.kinglotto4d.server.response.Announcements
import java.util.ArrayList
import app.subjects.EventSubject
import app.subjects.MutableState

class AnnouncementViewModel(
    application: Application,
    val sessionManager: SessionManager
) : BaseViewModel(application) {
    /**
     * Fed by AnnouncementSubscriber kind 0.
     */
    val announcements: MutableState<ArrayList<Announcements>> = LiveDataFactory.createStateSubject()
    val announcementShown: MutableState<Boolean> = LiveDataFactory.createStateSubject()
    val refreshed: EventSubject<Unit> = LiveDataFactory.createEventSubject()
    val productClicked: EventSubject<Int> = LiveDataFactory.createEventSubject()
}
