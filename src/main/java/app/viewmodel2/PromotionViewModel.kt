/*
 * Serves the promotions screen: promotionList holds the fetched promotions. loadPromotion runs the
 * request through the base class, and its error side goes to ResultHandler kind 17.
 */
package app.viewmodel2

import app.subjects.EventSubject
import app.subjects.MutableState
import android.app.Application
import app.screens.BaseViewModel
import com.evneren.kinglotto4d.server.response.PromotionCover
import app.repository.ContentRepository
import app.ui.LiveDataFactory
import app.callback.CallbackDispatcher
import app.callback.ResultHandler
import app.support.EventSubscribeManager
import java.util.ArrayList

class PromotionViewModel(
    application: Application,
    val repository: ContentRepository,
    val eventSubscribeManager: EventSubscribeManager
) : BaseViewModel(application) {

    val promotionList: MutableState<ArrayList<PromotionCover>> = LiveDataFactory.createState()
    val receivedText: EventSubject<String> = LiveDataFactory.createEvent()
    /**
     * Every read wraps the same constructor-supplied manager in a new, already initialized Lazy,
     * so nothing is deferred.
     */
    val eventManagerLazy: Lazy<EventSubscribeManager> get() = lazyOf(eventSubscribeManager)

    /** Loads the promotions (GET get-promotion): CallbackDispatcher kind 17 fills the list. */
    fun loadPromotion() = subscribeWithResult(repository.api.getPromotion(), CallbackDispatcher(this, 17), ResultHandler(this, 17))

}
