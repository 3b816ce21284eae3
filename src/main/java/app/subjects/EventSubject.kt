package app.subjects

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * A one-shot event stream: each value goes to the current subscribers only, nothing is replayed.
 */
class EventSubject<T> : Subject<T>() {
    private val subject: PublishSubject<Any> = PublishSubject.create()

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
