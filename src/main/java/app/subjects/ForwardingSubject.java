package app.subjects;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * A Subject that hands everything to the RxJava subject it wraps; the wrapped subject decides what
 * is replayed (see {@link MutableState} and {@link EventSubject}).
 */
abstract class ForwardingSubject<T, S extends Subject<Object>> extends Subject<T> {

    /**
     * Subclasses read state straight from it, for example MutableState's getValue.
     */
    protected final S subject;

    ForwardingSubject(S subject) {
        this.subject = subject;
    }

    /** Same as {@link #onNext}. */
    public void emit(T value) {
        onNext(value);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void subscribeActual(Observer<? super T> observer) {
        // A raw cast: the wrapped subject is typed Object, and T values pass through unchanged.
        subject.subscribe((Observer) observer);
    }

    @Override
    public void onSubscribe(Disposable d) {
        subject.onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        // RxJava 3 subjects reject null with a NullPointerException, so a null value throws here.
        subject.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        // After onError or onComplete the wrapped subject is terminated. Later values are ignored,
        // and new subscribers get only that terminal event.
        subject.onError(e);
    }

    @Override
    public void onComplete() {
        subject.onComplete();
    }

    @Override
    public boolean hasObservers() {
        return subject.hasObservers();
    }

    @Override
    public boolean hasThrowable() {
        return subject.hasThrowable();
    }

    @Override
    public boolean hasComplete() {
        return subject.hasComplete();
    }

    @Override
    public Throwable getThrowable() {
        return subject.getThrowable();
    }
}
