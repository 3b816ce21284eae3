package affiliate

import android.app.Application
import app.manager.EventSubscribeManager
import app.repository.ConfigRepository
import app.screens.BaseViewModel
import app.util.LiveDataFactory
import com.evneren.kinglotto4d.base.SpinnerModel
import com.evneren.kinglotto4d.module.affiliate.model.AffiliateGroupModel
import com.evneren.kinglotto4d.server.response.GetAffiliateGroupData
import com.evneren.kinglotto4d.util.ValidateModel

class AffiliateViewModel(
    application: Application,
    val repo: ConfigRepository,
    val eventSubscribeManager: EventSubscribeManager

) :
    BaseViewModel(application) {

    /**
     * Each property is created through LiveDataFactory; create, createDefault and createEvent pick
     * the holder type, and only createDefault supplies a starting value.
     */
    val groupModel: H6.a_2<AffiliateGroupModel> = LiveDataFactory.create()
    val groupName: H6.a_2<String> = LiveDataFactory.create()
    val groupCode: H6.a_2<String> = LiveDataFactory.create()
    /**
     * Starts with a placeholder group so readers of selectedGroup have a value before any choice
     * is made.
     */
    val selectedGroup: H6.a_2<GetAffiliateGroupData> =
        LiveDataFactory.createDefault(GetAffiliateGroupData(null, "", null))
    val validateResult: H6.a_2<ValidateModel> = LiveDataFactory.create()
    val groupSpinner: H6.b_2<SpinnerModel> = LiveDataFactory.createEvent()

}
