/*
 * Provides many names that create MutableState holders and EventSubject streams, plus helpers that
 * tie Rx subscriptions to a DisposeBag and throttle view clicks. Each factory builds a new object
 * on every call, so no two callers share a holder; the names differ mainly in whether a first
 * value is passed. Clicks go from the view's click stream through throttleFirst, timed on the
 * computation scheduler, then to the main thread for the action. The resulting subscription is
 * added to the bag so it ends when the bag disposes.
 */
package app.ui

import android.view.View
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import app.subjects.EventSubject
import app.subjects.MutableState
import java.util.concurrent.TimeUnit

/**
 * Calling subjectOf with no argument resolves to this overload rather than the one-argument
 * subjectOf below; the state is typed T? and is created with null.
 */
fun <T> subjectOf(): MutableState<T?> = MutableState<T?>(null)

/**
 * Differs from the one-argument subjectOf only in typing the result T?, so null can be set later,
 * while T : Any keeps the first value non-null.
 */
fun <T : Any> behaviorSubjectOf(initialValue: T): MutableState<T?> = MutableState<T?>(initialValue)

/**
 * Each call returns a separate EventSubject, so events sent on one never reach subscribers of
 * another.
 */
fun <T> relayOf(): EventSubject<T> = EventSubject<T>()

fun <T> subjectOf(initialValue: T): MutableState<T> = MutableState(initialValue)

// The same factories under the other names callers import from this file. State holders replay
// their latest value (without a first value they hold nothing yet); events replay nothing.
fun <T> createSubject(): MutableState<T> = MutableState()
fun <T> createValueSubject(): MutableState<T> = MutableState()
fun <T> emptySubject(): MutableState<T> = MutableState()
fun <T> emptyState(): MutableState<T> = MutableState()
fun <T> behaviorSubject(): MutableState<T> = MutableState()
fun <T> createBehaviorSubject(): MutableState<T> = MutableState()
fun <T> createStateRelay(): MutableState<T> = MutableState()
fun <T> createBehaviorRelay(): MutableState<T> = MutableState()
/**
 * These three pass the first value straight to MutableState, so the state starts out holding it.
 */
fun <T> createState(initialValue: T): MutableState<T> = MutableState(initialValue)
fun <T> stateOf(initialValue: T): MutableState<T> = MutableState(initialValue)
fun <T> createDefaultBehaviorSubject(initialValue: T): MutableState<T> = MutableState(initialValue)
fun <T> createEvent(): EventSubject<T> = EventSubject()
fun <T> eventSubject(): EventSubject<T> = EventSubject()
fun <T> createEventSubject(): EventSubject<T> = EventSubject()
fun <T> createEventRelay(): EventSubject<T> = EventSubject()

/**
 * When the bag is null nothing happens; inside run the bag is the receiver, so this@addTo is
 * needed to name the disposable.
 */
fun Disposable.addTo(disposeBag: DisposeBag?) {
    disposeBag?.run { add(this@addTo) }
}

/**
 * With taps at 0, 300 and 600 ms, the first passes, 300 is dropped and 600 passes. The
 * subscription goes only into disposeBag, and the function returns Unit, so a caller that passes
 * no bag keeps no handle to it.
 */
fun View.onClick(
    disposeBag: DisposeBag? = null,
    action: (v: View) -> Unit
) {
    // clicks within 500 ms of the last handled one are ignored
    return clicks().throttleFirst(500, TimeUnit.MILLISECONDS, Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe { action(this) }
        .addTo(disposeBag)
}

/**
 * Unlike onClick, this neither switches threads nor subscribes; the caller subscribes and owns the
 * resulting disposable.
 */
fun View.throttleClicks(duration: Long): Observable<Unit> {
    return clicks().throttleFirst(
        duration,
        TimeUnit.MILLISECONDS,
        Schedulers.computation()
    )
}

/**
 * The same factories under the names the screens and view models call them by. State holders
 * replay their latest value (created without a first value they hold nothing yet); event
 * subjects replay nothing.
 */
object LiveDataFactory {
    @JvmStatic @JvmOverloads fun <T> create(initialValue: T? = null): MutableState<T> = MutableState(initialValue)
    @JvmStatic fun <T> createState(): MutableState<T> = MutableState()
    @JvmStatic fun <T> mutableState(): MutableState<T> = MutableState()
    @JvmStatic @JvmOverloads fun <T> getState(initialValue: T? = null): MutableState<T> = MutableState(initialValue)
    @JvmStatic fun <T> emptySubject(): MutableState<T> = MutableState()
    @JvmStatic fun <T> empty(): MutableState<T> = MutableState()
    @JvmStatic fun <T> createEmpty(): MutableState<T> = MutableState()
    @JvmStatic fun <T> createStateSubject(): MutableState<T> = MutableState()
    @JvmStatic fun <T> createValueSubject(): MutableState<T> = MutableState()
    @JvmStatic fun <T> behaviorSubject(): MutableState<T> = MutableState()
    @JvmStatic @JvmOverloads fun <T> createBehaviorSubject(initialValue: T? = null): MutableState<T> = MutableState(initialValue)
    /**
     * Each call starts its holder with a new empty ArrayList, so two holders never share a list.
     */
    @JvmStatic fun createList(): MutableState<ArrayList<Any>> = MutableState(ArrayList())

    /**
     * Each of these passes the first value through unchanged.
     */
    @JvmStatic fun <T> createDefault(initialValue: T): MutableState<T> = MutableState(initialValue)
    @JvmStatic fun <T> createWithDefault(initialValue: T): MutableState<T> = MutableState(initialValue)
    @JvmStatic fun <T> subjectWithDefault(initialValue: T): MutableState<T> = MutableState(initialValue)
    @JvmStatic fun <T> mutableStateOf(initialValue: T): MutableState<T> = MutableState(initialValue)
    @JvmStatic fun <T> createStateWithDefault(initialValue: T): MutableState<T> = MutableState(initialValue)
    @JvmStatic fun <T> createStateWithValue(initialValue: T): MutableState<T> = MutableState(initialValue)
    @JvmStatic fun <T> createWith(initialValue: T): MutableState<T> = MutableState(initialValue)
    @JvmStatic fun <T> of(initialValue: T): MutableState<T> = MutableState(initialValue)
    @JvmStatic fun <T> stateOf(initialValue: T): MutableState<T> = MutableState(initialValue)
    @JvmStatic fun <T> subjectOf(initialValue: T): MutableState<T> = MutableState(initialValue)
    @JvmStatic fun <T> behaviorSubjectOf(initialValue: T): MutableState<T> = MutableState(initialValue)

    /**
     * In this group, createSubject returns a state holder and createPublishSubject a plain RxJava
     * PublishSubject; the rest return EventSubject.
     */
    @JvmStatic fun <T> createEvent(): EventSubject<T> = EventSubject()
    @JvmStatic fun <T> createEventSubject(): EventSubject<T> = EventSubject()
    @JvmStatic fun <T> eventSubject(): EventSubject<T> = EventSubject()
    @JvmStatic fun <T> getEvent(): EventSubject<T> = EventSubject()
    @JvmStatic fun <T> createPublish(): EventSubject<T> = EventSubject()
    @JvmStatic fun <T> publishSubject(): EventSubject<T> = EventSubject()
    @JvmStatic fun <T> createSubject(): MutableState<T> = MutableState()
    @JvmStatic fun <T> createPublishSubject(): PublishSubject<T> = PublishSubject.create()

    /**
     * All three delegate to Disposable.addTo, so a null bag leaves the disposable untracked.
     */
    @JvmStatic fun addTo(disposable: Disposable, disposeBag: DisposeBag?) = disposable.addTo(disposeBag)
    @JvmStatic fun track(disposable: Disposable, disposeBag: DisposeBag?) = disposable.addTo(disposeBag)
    @JvmStatic fun addDisposable(disposable: Disposable, disposeBag: DisposeBag?) = disposable.addTo(disposeBag)

    /** Clicks within [duration] ms of the last one are dropped. */
    @JvmStatic fun clicks(view: View, duration: Long): Observable<Unit> = view.throttleClicks(duration)
    /**
     * Same as clicks(view, duration): each returns a stream that is not yet subscribed, and the
     * caller must keep its disposable.
     */
    @JvmStatic fun throttleClick(view: View, duration: Long): Observable<Unit> = view.throttleClicks(duration)
    @JvmStatic fun throttleClicks(view: View, duration: Long): Observable<Unit> = view.throttleClicks(duration)
    @JvmStatic fun throttledClicks(view: View, duration: Long): Observable<Unit> = view.throttleClicks(duration)

    /** Runs [action] on each click (throttled as in onClick) until [disposeBag] is disposed. */
    @JvmStatic fun clicks(view: View, disposeBag: DisposeBag?, action: (View) -> Any?) = view.onClick(disposeBag) { action(it) }
    /**
     * Same as the three-argument clicks; action's return value is dropped, so lambdas that return
     * a value can be passed.
     */
    @JvmStatic fun bindClick(view: View, disposeBag: DisposeBag?, action: (View) -> Any?) = view.onClick(disposeBag) { action(it) }
}
