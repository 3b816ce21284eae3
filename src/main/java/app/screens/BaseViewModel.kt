/*
 * Base for screen view models that turns server replies into reactive UI state. handleError and
 * handleResponse map an ErrorInfo or RootResponse onto viewState, message, successMessage and
 * errorMessageId. The subscribe helpers run observables and add each subscription to the
 * DisposeBag held in content. On paged screens, mergePagedList and updateListState share firstLoad
 * to tell the first page from later ones, and mergePagedList clears it once the first page is
 * stored.
 */
package app.screens

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.network.LocationService
import app.ui.DisposeBag
import app.subjects.EventSubject
import app.subjects.MutableState
import app.ui.LiveDataFactory
import app.ui.addTo
import app.ui.createValidateModel
import com.evneren.kinglotto4d.util.ValidateModel
import com.evneren.kinglotto4d.base.DialogMessageModel
import com.evneren.kinglotto4d.server.response.ErrorInfo
import com.evneren.kinglotto4d.server.response.RootResponse
import com.jakewharton.rx3.ReplayingShare
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Observer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseViewModel(application: Application) : AndroidViewModel(application), KoinComponent {

    private val repository: LocationService by inject()

    val pageSize: MutableState<Int> = LiveDataFactory.behaviorSubjectOf(20)

    val pageNumber: MutableState<Int> = LiveDataFactory.behaviorSubjectOf(1)

    val pageOffset: MutableState<Int> = LiveDataFactory.behaviorSubjectOf(0)

    /**
     * True until mergePagedList stores the first page; updateListState reports EMPTY only while it
     * is true.
     */
    val firstLoad: MutableState<Boolean> = LiveDataFactory.behaviorSubjectOf(true)

    /**
     * Starts with no value, so before any emission handleError and handleResponse see null rather
     * than DISPLAY_LOADING and post FAIL.
     */
    val viewState: MutableState<ResultState> = LiveDataFactory.behaviorSubject()

    val isLoadingMore: MutableState<Boolean> = LiveDataFactory.behaviorSubjectOf(false)

    val message: MutableState<String> = LiveDataFactory.behaviorSubject()

    val dialogMessage: MutableState<DialogMessageModel> = LiveDataFactory.behaviorSubject()

    /**
     * Holds the DisposeBag that every subscribe helper adds its subscription to.
     */
    val content: MutableState<DisposeBag> = LiveDataFactory.behaviorSubject()

    val reloadEvent: EventSubject<Unit> = LiveDataFactory.publishSubject()

    val loadMoreEvent: EventSubject<Unit> = LiveDataFactory.publishSubject()

    val successMessage: MutableState<String> = LiveDataFactory.behaviorSubject()

    val errorMessageId: MutableState<Int> = LiveDataFactory.behaviorSubject()

    val statusCode: MutableState<Int> = LiveDataFactory.behaviorSubject()

    /**
     * Returns true only when the ErrorInfo carries an error body; the screen then goes to SUCCESS,
     * and the first general message, if any, is posted when isConnection is set. Otherwise it
     * returns false: code 502 means NO_INTERNET, any other non-null input ends loading as SUCCESS
     * or marks FAIL, and null input changes nothing.
     */
    fun handleError(input: ErrorInfo?, isConnection: Boolean = true): Boolean {
        val error = input?.error

        return if (error != null) {
            viewState.onNext(ResultState.SUCCESS)
            if (!error.general.isNullOrEmpty()) {
                if (isConnection) message.onNext(error.general?.first().orEmpty())
            }
            true
        } else {
            when {
                input != null && input.code == 502 -> {
                    viewState.onNext(ResultState.NO_INTERNET)
                    input.errorMessage?.let { message.onNext(it) }
                    input.errorMessageId?.let { errorMessageId.onNext(it) }
                }
                input != null -> {
                    // A failure in the DISPLAY_LOADING state just ends loading; from any other
                    // state, including no value yet, the screen shows FAIL.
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
     * Code 1000 with isConnection counts as success and returns true. Every other case returns
     * false and changes state only when the response has a message: code 1001 with message "x" in
     * DISPLAY_LOADING gives SUCCESS plus message "x", while a null message leaves viewState as it
     * was.
     */
    fun handleResponse(input: RootResponse?, isConnection: Boolean = true, showMessage: Boolean = true): Boolean {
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

    fun <T : Any> subscribeSilently(observable: Observable<T>, consumer: Consumer<in T>) {
        // Work runs on the io scheduler and results arrive on the main thread; errors are dropped
        // and never reach the consumer.
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(consumer, SilentErrorConsumer)
            .addTo(content.value)
    }

    /**
     * Runs the request on io and hands the response, or the mapped [ErrorInfo], to the main
     * thread.
     */
    fun <T : Any> subscribeWithResult(
        observable: Observable<T>,
        responseAction: (T) -> Any?,
        errorAction: (ErrorInfo) -> Any?,
    ) {
        // Unlike subscribeSilently, errors go through repository.action, which hands errorAction
        // an ErrorInfo.
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { responseAction(it) },
                repository.action { errorAction(it) },
            )
            .addTo(content.value)
    }

    fun <T : Any> callApi(observable: Observable<T>, responseAction: (T) -> Any?, errorAction: (ErrorInfo) -> Any?) =
        subscribeWithResult(observable, responseAction, errorAction)

    fun <T : Any> subscribeOnMain(observable: Observable<T>, consumer: Consumer<in T>) {
        // No subscribeOn here, so upstream work stays on whatever thread the observable already
        // uses; only delivery moves to the main thread, and errors are dropped.
        observable.observeOn(AndroidSchedulers.mainThread())
            .subscribe(consumer, SilentErrorConsumerB)
            .addTo(content.value)
    }

    fun <T : Any> subscribeTo(observable: Observable<T>, consumer: Consumer<in T>) = subscribeOnMain(observable, consumer)

    fun <T : Any> bindEvent(observable: Observable<T>, consumer: Consumer<in T>) = subscribeOnMain(observable, consumer)

    fun <T : Any> observe(observable: Observable<T>, consumer: Consumer<in T>) = subscribeOnMain(observable, consumer)

    /** [handleResponse] for a live connection; a load-more check shows no success message. */
    fun checkResponse(input: RootResponse?, type: ResponseType = ResponseType.NORMAL_TYPE): Boolean =
        handleResponse(input, true, type == ResponseType.NORMAL_TYPE)

    /**
     * Same checks as checkResponse, but it never posts successMessage.
     */
    fun isResponseValid(input: RootResponse?): Boolean = checkResponse(input, ResponseType.LOAD_MORE_TYPE)

    fun showValidationError(subject: Observer<in ValidateModel>, list: ArrayList<String>?) = postFirstGeneralError(subject, list)

    enum class ResponseType { NORMAL_TYPE, LOAD_MORE_TYPE }

    companion object {
        /** Shows the first server message of a field on that field's validation state. */
        @JvmStatic
        fun postFirstGeneralError(subject: Observer<in ValidateModel>, list: ArrayList<String>?) {
            if (!list.isNullOrEmpty()) {
                subject.onNext(createValidateModel(false, list.first()))
            }
        }

        /**
         * Alias of postFirstGeneralError.
         */
        @JvmStatic
        fun setFieldError(subject: Observer<in ValidateModel>, list: ArrayList<String>?) = postFirstGeneralError(subject, list)
    }

    /**
     * On the first load the page becomes both oriList and currentList, and firstLoad is cleared.
     * Later pages go to loaderList and are appended in place to the current list, which is then
     * emitted again: a 20-item first page followed by a 20-item second page leaves currentList at
     * 40.
     */
    fun <T> mergePagedList(
        list: ArrayList<T>,
        oriList: MutableState<ArrayList<T>>,
        loaderList: MutableState<ArrayList<T>>,
        currentList: MutableState<ArrayList<T>>,
    ) {
        if (firstLoad.value == true) {
            oriList.onNext(list)
            currentList.onNext(list)
            firstLoad.onNext(false)
        } else {
            loaderList.onNext(list)
            val current = currentList.value
            current?.addAll(list)
            // With no current list, an empty list is emitted and the new page is not kept in
            // currentList.
            currentList.onNext(current ?: ArrayList())
        }
    }

    // Shares one upstream subscription and replays the last value to later subscribers.
    fun <T : Any> subscribeWithPaging(observable: Observable<T>, consumer: Consumer<in T>) {
        // No schedulers are applied and errors are dropped.
        observable
            .compose(ReplayingShare.instance())
            .subscribe(consumer, SilentErrorConsumerC)
            .addTo(content.value)
    }

    /**
     * Returns false only for a null or empty list on the first load, which shows EMPTY; an empty
     * later page still counts as SUCCESS and returns true.
     */
    fun <T> updateListState(list: ArrayList<T>?): Boolean {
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
