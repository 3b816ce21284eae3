package app.ui

import android.view.View
import app.androidschedulers.AndroidSchedulers
import app.bindings.ClickObservable
import app.disposables.Disposable
import app.observables.ThrottleFirst
import app.schedulers.SchedulerProvider
import app.subjects.EventSubject
import app.subjects.MutableState

/**
 * The state starts holding null until a value is set.
 */
fun <T> subjectOf(): MutableState<T?> = MutableState<T?>(null)

fun <T : Any> behaviorSubjectOf(initialValue: T): MutableState<T?> = MutableState<T?>(initialValue)

fun <T> relayOf(): EventSubject<T> = EventSubject<T>()

fun Disposable.addTo(disposeBag: DisposeBag?) {
    // With a null bag the subscription is not added anywhere.
    disposeBag?.run { add(this@addTo) }
}

fun View.onClick(
    disposeBag: DisposeBag? = null,
    action: (v: View) -> Unit
) {
    // clicks within 500 ms of the last handled one are ignored
    return ThrottleFirst(ClickObservable(this), 500, SchedulerProvider.COMPUTATION)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe { action(this) }
        .addTo(disposeBag)
}

/**
 * Returns the throttled stream without subscribing. duration uses the same unit as onClick's 500.
 */
fun View.throttleClicks(duration: Long): ThrottleFirst<Unit> {
    return ThrottleFirst(
        ClickObservable(this),
        duration,
        SchedulerProvider.COMPUTATION
    )
}
