package app.viewmodel

import android.app.Application
import app.manager.SessionManager
import app.screens.BaseViewModel
import com.evneren.kinglotto4d.common.util.LiveDataFactory
import com.evneren.kinglotto4d.server.response.Announcements
import java.util.ArrayList

class AnnouncementViewModel(
    application: Application,
    val sessionManager: SessionManager
) : BaseViewModel(application) {
    /**
     * State subjects keep the last value for late subscribers; event subjects below carry one-off
     * signals.
     */
    val announcements: H6.a_2<ArrayList<Announcements>> = LiveDataFactory.createStateSubject()
    val announcementShown: H6.a_2<Boolean> = LiveDataFactory.createStateSubject()
    val refreshed: H6.b_2<Unit> = LiveDataFactory.createEventSubject()
    val productClicked: H6.b_2<Int> = LiveDataFactory.createEventSubject()
}
