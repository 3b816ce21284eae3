package affiliate

import android.app.Application
import app.screens.BaseViewModel
import com.evneren.kinglotto4d.module.affiliate.model.AffiliateGroupModel
import com.evneren.kinglotto4d.server.response.ReferralUser
import app.ui.LiveDataFactory
import app.repository.ConfigRepository

/**
 * Keeps the selected referral user as state, while toast, error and group results are one-shot
 * events.
 */
class ReferralListViewModel(
    application: Application,
    repo: ConfigRepository,
) : BaseViewModel(application) {

    val repository: ConfigRepository = repo

    val selectedUser = LiveDataFactory.mutableState<ReferralUser>()
    val toastEvent = LiveDataFactory.eventSubject<String>()
    val errorEvent = LiveDataFactory.eventSubject<String>()
    val groupModelEvent = LiveDataFactory.eventSubject<AffiliateGroupModel>()
}
