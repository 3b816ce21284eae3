package affiliate

import android.app.Application
import app.repository.ConfigRepository
import app.screens.BaseViewModel
import app.util.LiveDataFactory
import com.evneren.kinglotto4d.server.response.ReferralCover

class ReferralCoverViewModel(
    application: Application,
    val repo: ConfigRepository
) : BaseViewModel(application) {

    val coverState: H6.a_2<ReferralCover> = LiveDataFactory.create()
    /**
     * Message and error text go out as events, so each is delivered once and not replayed like
     * coverState.
     */
    val messageEvent: H6.b_2<String> = LiveDataFactory.createEvent()
    val errorEvent: H6.b_2<String> = LiveDataFactory.createEvent()
}
