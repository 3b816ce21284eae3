package app.subjects

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * A state holder: replays its latest value to each new subscriber. A null first value means it
 * holds nothing until a value is set.
 */
class MutableState<T>(initialValue: T?) : Subject<T>() {
    private val subject: BehaviorSubject<Any> =
        if (initialValue == null) BehaviorSubject.create() else BehaviorSubject.createDefault(initialValue)

    constructor() : this(null)

    @Suppress("UNCHECKED_CAST")
    var value: T
        get() = subject.value as T
        set(value) = onNext(value)

    fun hasValue(): Boolean = subject.hasValue()

    @Suppress("UNCHECKED_CAST", "UPPER_BOUND_VIOLATED", "UPPER_BOUND_VIOLATED_BASED_ON_JAVA_ANNOTATIONS")
    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer as Observer<Any>)

    override fun onSubscribe(d: Disposable) = subject.onSubscribe(d)

    override fun onNext(t: T) = subject.onNext(t as Any)

    override fun onError(e: Throwable) = subject.onError(e)

    override fun onComplete() = subject.onComplete()

    override fun hasObservers(): Boolean = subject.hasObservers()

    override fun hasThrowable(): Boolean = subject.hasThrowable()

    override fun hasComplete(): Boolean = subject.hasComplete()

    override fun getThrowable(): Throwable? = subject.throwable
}
