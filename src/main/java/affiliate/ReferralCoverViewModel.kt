package affiliate

import android.app.Application
import app.repository.ConfigRepository
import app.screens.BaseViewModel
import com.evneren.kinglotto4d.server.response.ReferralCover
import app.ui.LiveDataFactory
import app.subjects.MutableState
import app.subjects.EventSubject

/**
 * Holds the referral cover screen's state: coverState for the loaded cover, plus messageEvent and
 * errorEvent for one-off strings; it has no loading logic.
 */
class ReferralCoverViewModel(
    application: Application,
    val repo: ConfigRepository
) : BaseViewModel(application) {

    val coverState: MutableState<ReferralCover> = LiveDataFactory.create()
    val messageEvent: EventSubject<String> = LiveDataFactory.createEvent()
    val errorEvent: EventSubject<String> = LiveDataFactory.createEvent()
}
