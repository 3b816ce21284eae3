package app.screens

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.network.LocationService
import app.ui.DisposeBag
import app.util.ValidateResult
import app.ui.ValidateResultFactory
import app.ui.addTo
import app.ui.behaviorSubject
import app.ui.behaviorSubjectOf
import app.ui.publishSubject
import com.evneren.kinglotto4d.base.DialogMessageModel
import com.evneren.kinglotto4d.server.response.ErrorInfo
import com.evneren.kinglotto4d.server.response.RootResponse
import com.jakewharton.rx3.ReplayingShare
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Base for screen view models: exposes paging, loading-state and message streams, and ties every
 * subscription made through these helpers to the bag held in content.
 */
abstract class BaseViewModel(application: Application) : AndroidViewModel(application), KoinComponent {

    private val repository: LocationService by inject()

    val pageSize: BehaviorSubject<Int> = behaviorSubjectOf(20)

    val pageNumber: BehaviorSubject<Int> = behaviorSubjectOf(1)

    val pageOffset: BehaviorSubject<Int> = behaviorSubjectOf(0)

    val firstLoad: BehaviorSubject<Boolean> = behaviorSubjectOf(true)

    val viewState: BehaviorSubject<ResultState> = behaviorSubject()

    val isLoadingMore: BehaviorSubject<Boolean> = behaviorSubjectOf(false)

    val message: BehaviorSubject<String> = behaviorSubject()

    val dialogMessage: BehaviorSubject<DialogMessageModel> = behaviorSubject()

    val content: BehaviorSubject<DisposeBag> = behaviorSubject()

    val reloadEvent: PublishSubject<Unit> = publishSubject()

    val loadMoreEvent: PublishSubject<Unit> = publishSubject()

    val successMessage: BehaviorSubject<String> = behaviorSubject()

    val errorMessageId: BehaviorSubject<Int?> = behaviorSubject()

    val statusCode: BehaviorSubject<Int?> = behaviorSubject()

    /**
     * Returns true only when the error carries a field-error object; the screen state then becomes
     * SUCCESS so the form stays visible, and the first general message is posted only while
     * connected.
     */
    fun handleError(input: ErrorInfo?, isConnection: Boolean): Boolean {
        val error = input?.error

        return if (error != null) {
            viewState.onNext(ResultState.SUCCESS)
            if (!error.general.isNullOrEmpty()) {
                if (isConnection) message.onNext(error.general?.first().orEmpty())
            }
            true
        } else {
            when {
                // Code 502 is treated as a connectivity failure and always moves the screen to
                // NO_INTERNET.
                input != null && input.code == 502 -> {
                    viewState.onNext(ResultState.NO_INTERNET)
                    input.errorMessage?.let { message.onNext(it) }
                    input.errorMessageId?.let { errorMessageId.onNext(it) }
                }
                input != null -> {
                    // A failure during the initial loading display falls back to SUCCESS rather
                    // than FAIL, so existing content is kept.
                    when (viewState.value) {
                        ResultState.DISPLAY_LOADING -> viewState.onNext(ResultState.SUCCESS)
                        else -> viewState.onNext(ResultState.FAIL)
                    }

                    input.errorMessage?.let { message.onNext(it) }
                    input.errorMessageId?.let { errorMessageId.onNext(it) }
                }
            }

            false
        }
    }

    /**
     * Success requires code 1000 and a live connection; any other input returns false and changes
     * the state only when a message is present.
     */
    fun handleResponse(input: RootResponse?, isConnection: Boolean, showMessage: Boolean = true): Boolean {
        return when {
            input != null && input.code == 1000 && isConnection -> {
                viewState.onNext(ResultState.SUCCESS)

                if (showMessage) {
                    successMessage.onNext(input.message.orEmpty())
                }
                true
            }
            else -> {
                input?.message?.let { message ->
                    when (viewState.value) {
                        ResultState.DISPLAY_LOADING -> viewState.onNext(ResultState.SUCCESS)
                        else -> viewState.onNext(ResultState.FAIL)
                    }

                    message.let { this.message.onNext(it) }
                }
                false
            }
        }
    }

    /**
     * Errors are swallowed; if content holds no bag yet, addTo receives null.
     */
    fun <T : Any> Observable<T>.subscribeSilently(consumer: Consumer<T>) {
        subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(consumer, SilentErrorConsumer)
            .addTo(content.value)
    }

    fun <T : Any> Observable<T>.subscribeWithResult(
        onSuccess: (T) -> Unit,
        onError: (ErrorInfo) -> Unit,
    ) {
        subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                onSuccess,
                repository.action(onError),
            )
            .addTo(content.value)
    }

    fun <T : Any> Observable<T>.subscribeOnMain(consumer: Consumer<T>) {
        observeOn(AndroidSchedulers.mainThread())
            .subscribe(consumer, SilentErrorConsumerB)
            .addTo(content.value)
    }

    fun BehaviorSubject<ValidateResult>.postFirstGeneralError(list: ArrayList<String>?) {
        if (!list.isNullOrEmpty()) {
            onNext(ValidateResultFactory.create(false, list.first()))
        }
    }

    /**
     * The first page replaces both the original and current lists and clears firstLoad; later
     * pages are appended in place to the current list and re-emitted, so observers see the same
     * list instance grow.
     */
    fun <T : Any> ArrayList<T>.mergePagedList(
        oriList: BehaviorSubject<ArrayList<T>>,
        loaderList: BehaviorSubject<ArrayList<T>>,
        currentList: BehaviorSubject<ArrayList<T>>,
    ) {
        if (firstLoad.value == true) {
            oriList.onNext(this)
            currentList.onNext(this)
            firstLoad.onNext(false)
        } else {
            loaderList.onNext(this)
            val current = currentList.value
            current?.addAll(this)
            // When no current list exists, an empty list is emitted and this page is not included
            // in it.
            currentList.onNext(current ?: ArrayList())
        }
    }

    // Shares one upstream subscription and replays the last value to later subscribers.
    fun <T : Any> Observable<T>.subscribeWithPaging(consumer: Consumer<T>) {
        this
            .compose(ReplayingShare.instance())
            .subscribe(consumer, SilentErrorConsumerC)
            .addTo(content.value)
    }

    /**
     * EMPTY is shown only for an empty first page; an empty later page still reports SUCCESS and
     * returns true.
     */
    fun <T : Any> updateListState(list: ArrayList<T>?): Boolean {
        return when {
            list.isNullOrEmpty() && firstLoad.value == true -> {
                viewState.onNext(ResultState.EMPTY)
                false
            }
            else -> {
                viewState.onNext(ResultState.SUCCESS)
                true
            }
        }
    }
}
