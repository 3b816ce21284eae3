/*
 * Holds the home screen's observable state and one-shot UI events, and starts the two network
 * loads that fill them. Each load builds a HomeApi service with 60L as the second argument. It
 * hands that call to subscribeWithResult from BaseViewModel along with two function objects. Each
 * object is given this view model and a mode number. loadLotteryResults pushes LOADING into
 * viewState before subscribing, while loadHomeCover does not. addMenuItem adds a menu entry only
 * when the session's other-list has a matching entry with a key and a URL.
 */
package app.viewmodel

import android.app.Application
import app.api.HomeApi
import app.support.EventSubscribeManager
import app.support.SessionManager
import app.home.HomeMenuKind
import app.home.HomeMenuType
import app.network.ServiceFactory
import app.repository.ApiConfig
import app.repository.WalletRepository
import app.screens.BaseViewModel
import app.screens.LoadingState
import app.ui.LiveDataFactory
import app.subjects.MutableState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import com.evneren.kinglotto4d.base.BaseWebViewModel
import com.evneren.kinglotto4d.module.home.model.HomeMenuModel
import com.evneren.kinglotto4d.server.response.Announcements
import com.evneren.kinglotto4d.server.response.EventProduct
import com.evneren.kinglotto4d.server.response.HomeCover
import com.evneren.kinglotto4d.server.response.LotteryResultCover
import com.evneren.kinglotto4d.server.response.Partnership

/**
 * The repositories and session managers are public, so the function objects built from this view
 * model can reach them.
 */
class HomeViewModel(
    application: Application,
    val homeRepo: ApiConfig,
    val walletRepo: WalletRepository,
    val sessionManager: SessionManager,
    val eventSubscribeManager: EventSubscribeManager
) : BaseViewModel(application) {

    /**
     * Only isLoading is made with createDefault and a starting false. The other state fields use
     * create with no default given.
     */
    val isLoading = LiveDataFactory.createDefault<Boolean>(false)
    val title = LiveDataFactory.create<String>()
    val homeMenus = LiveDataFactory.create<ArrayList<HomeMenuModel>>()
    val homeCover = LiveDataFactory.create<HomeCover?>()
    val lotteryResultCover = LiveDataFactory.create<LotteryResultCover?>()
    val eventProducts = LiveDataFactory.create<ArrayList<EventProduct?>>()
    val eventMessage = LiveDataFactory.create<String?>()
    /**
     * From here on, most fields use createEvent rather than create, separating one-shot signals
     * from the plain state fields above.
     */
    val selectedEvent = LiveDataFactory.createEvent<EventProduct>()
    val announcements = LiveDataFactory.createEvent<ArrayList<Announcements?>>()
    val menuClick = LiveDataFactory.createEvent<Unit>()
    val lotteryClick = LiveDataFactory.createEvent<Unit>()
    val resultClick = LiveDataFactory.createEvent<Unit>()
    val contactClick = LiveDataFactory.createEvent<Unit>()
    val openWebView = LiveDataFactory.createEvent<BaseWebViewModel>()
    val partnerships = LiveDataFactory.createEvent<ArrayList<Partnership>>()
    val refreshClick = LiveDataFactory.createEvent<Unit>()
    val openBetOne = LiveDataFactory.createEvent<Unit>()
    val openBetTwo = LiveDataFactory.createEvent<Unit>()
    val openBetThree = LiveDataFactory.createEvent<Unit>()
    val openHistory = LiveDataFactory.createEvent<Unit>()
    val openPromotion = LiveDataFactory.createEvent<Unit>()
    val openReferral = LiveDataFactory.createEvent<Unit>()
    /**
     * Typed Any, so any kind of value can be posted to it.
     */
    val inputSource = LiveDataFactory.create<Any>()
    /**
     * A getter, not a copy, so every read returns the inherited viewState itself.
     */
    val loadingState: MutableState<LoadingState> get() = viewState

    /**
     * Forwards to subscribeOnMain so code outside the class can attach a consumer to any
     * observable through this view model.
     */
    fun <T : Any> subscribeEvent(observable: Observable<T>, consumer: Consumer<in T>) = subscribeOnMain(observable, consumer)

    fun addMenuItem(
        menus: ArrayList<HomeMenuModel>,
        key: HomeMenuKind,
        titleRes: Int,
        imageRes: Int,
        clickId: HomeMenuType
    ) {
        // Takes the first entry whose key equals key.value. Null entries fail the safe-call
        // comparison and are passed over, and no match gives null.
        val others = sessionManager.getOtherList().firstOrNull {
            it?.key == key.value
        }
        // A null match makes both checks false, so nothing is added. Example: a match with key
        // "bets" and url "" is skipped, because the url is empty.
        if (others?.key.isNullOrEmpty().not() && others?.url.isNullOrEmpty().not()) {
            menus.add(HomeMenuModel(titleRes, imageRes, clickId))
        }
    }

    fun loadHomeCover() {
        // Both function objects here get mode 0, while loadLotteryResults passes mode 2 to its
        // pair.
        subscribeWithResult(
            (ServiceFactory.createService(HomeApi::class.java, 60L) as HomeApi).getDrawerNavData(),
            HomeDataFunction(this, 0),
            PartnershipResultFunction(this, 0)
        )
    }

    fun loadLotteryResults() {
        // LOADING goes out before the request is subscribed, so observers see the loading state
        // first.
        viewState.onNext(LoadingState.LOADING)
        subscribeWithResult(
            (ServiceFactory.createService(HomeApi::class.java, 60L) as HomeApi).getHome(),
            HomeResultFunction(this, 2),
            HomeDataFunction(this, 2)
        )
    }
}
