/*
 * Holds the affiliate group dialog's state as observable holders, which consumers such as
 * AffiliateGroupConsumer2 read and write. groupModel feeds the picker rows, selectedGroup receives
 * the pick and validateResult receives the required-group check.
 */
package affiliate

import android.app.Application
import app.repository.ConfigRepository
import app.screens.BaseViewModel
import com.evneren.kinglotto4d.base.SpinnerModel
import com.evneren.kinglotto4d.module.affiliate.model.AffiliateGroupModel
import com.evneren.kinglotto4d.server.response.GetAffiliateGroupData
import com.evneren.kinglotto4d.util.ValidateModel
import app.support.EventSubscribeManager
import app.ui.LiveDataFactory
import app.subjects.MutableState
import app.subjects.EventSubject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

class AffiliateViewModel(
    application: Application,
    val repo: ConfigRepository,
    val eventSubscribeManager: EventSubscribeManager

) :
    BaseViewModel(application) {

    val groupModel: MutableState<AffiliateGroupModel> = LiveDataFactory.create()
    val groupName: MutableState<String> = LiveDataFactory.create()
    val groupCode: MutableState<String> = LiveDataFactory.create()
    /**
     * Starts from a placeholder group with a null first field and an empty string, so observers
     * get a value before any pick is made.
     */
    val selectedGroup: MutableState<GetAffiliateGroupData> =
        LiveDataFactory.createDefault(GetAffiliateGroupData(null, ""))
    val validateResult: MutableState<ValidateModel> = LiveDataFactory.create()
    val groupSpinner: EventSubject<SpinnerModel> = LiveDataFactory.createEvent()
    /** The member's username, shown in the dialog's first row. */
    val groupDetail: MutableState<String> = LiveDataFactory.create()
    val closeEvent: EventSubject<Unit> = LiveDataFactory.createEvent()
    val disposeBagSubject get() = content
    val eventBus get() = eventSubscribeManager

    /**
     * Forwards to subscribeOnMain from BaseViewModel; the Consumer<in T> bound lets a
     * Consumer<Any> such as the group consumers be attached to an observable of any type.
     */
    fun <T : Any> subscribe(observable: Observable<T>, consumer: Consumer<in T>) = subscribeOnMain(observable, consumer)

}
