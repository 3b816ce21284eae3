package affiliate

import android.app.Application
import app.api.AffiliateApi
import app.callback.CallbackDispatcher
import app.callback.ResponseHandler
import app.network.ServiceFactory
import app.repository.ConfigRepository
import app.screens.BaseViewModel
import app.screens.LoadingState
import app.subjects.EventSubject
import app.subjects.MutableState
import app.ui.DisposeBag
import app.ui.LiveDataFactory
import com.evneren.kinglotto4d.server.response.BonusCommission
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Paged commission records between two optional dates ("yyyy-MM-dd"); the first page replaces the
 * list and later pages are appended.
 */
class BonusCommissionViewModel(application: Application, val repo: ConfigRepository) : BaseViewModel(application) {

    /**
     * This is the same state as the base's content.
     */
    val disposeBagState: MutableState<DisposeBag> get() = content
    val fromDate: MutableState<String> = LiveDataFactory.createDefault("")
    /**
     * An empty date means no bound, and loadCommission sends null for it.
     */
    val toDate: MutableState<String> = LiveDataFactory.createDefault("")

    /** First page, later pages, and the whole list, as mergePagedList fills them. */
    val filteredCommissions: MutableState<ArrayList<BonusCommission?>> = LiveDataFactory.create()
    val selectedCommissions: MutableState<ArrayList<BonusCommission?>> = LiveDataFactory.create()
    val commissionList: MutableState<ArrayList<BonusCommission?>> = LiveDataFactory.create()
    /**
     * Fires with the record tapped in commissionList.
     */
    val commissionDetail: EventSubject<BonusCommission> = LiveDataFactory.createEvent()
    /** Reset clears both date fields; the labels fire when a search lacks that date. */
    val filterState: EventSubject<Unit> = LiveDataFactory.createEvent()
    val fromDateLabel: EventSubject<Unit> = LiveDataFactory.createEvent()
    val toDateLabel: EventSubject<Unit> = LiveDataFactory.createEvent()
    /** Each picker opens on the date its field holds. */
    val fromDatePicker: EventSubject<String> = LiveDataFactory.createEvent()
    val toDatePicker: EventSubject<String> = LiveDataFactory.createEvent()

    fun <T : Any> bindInput(observable: Observable<T>, consumer: Consumer<in T>) = subscribeOnMain(observable, consumer)

    fun loadCommission() {
        // Only a first load resets to page 1 and shows LOADING. A later page keeps pageNumber as
        // it stands.
        if (firstLoad.value == true) {
            viewState.onNext(LoadingState.LOADING)
            // Page 1 with isLoadingMore false makes the result replace the list instead of
            // appending to it.
            pageNumber.onNext(1)
            isLoadingMore.onNext(false)
        }
        // Empty dates are left off the request.
        subscribeWithResult(
            ServiceFactory.create(AffiliateApi::class.java, 60L).getAffiliateCommission(
                pageNumber.value, pageSize.value, fromDate.value?.ifEmpty { null }, toDate.value?.ifEmpty { null },
            ),
            ResponseHandler(this, 3),
            CallbackDispatcher(this, 2),
        )
    }

    /**
     * Setting firstLoad before the call makes loadCommission start over at page 1.
     */
    fun reload() {
        firstLoad.onNext(true)
        loadCommission()
    }
}
