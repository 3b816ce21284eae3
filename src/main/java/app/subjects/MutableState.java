package app.subjects;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * A state holder: replays its latest value to each new subscriber. Built without a first value
 * (or with null) it holds nothing until a value is set.
 */
public final class MutableState<T> extends Subject<T> {

    private final BehaviorSubject<Object> subject;

    public MutableState() {
        this(null);
    }

    public MutableState(T initialValue) {
        subject = initialValue == null ? BehaviorSubject.create() : BehaviorSubject.createDefault(initialValue);
    }

    /** The latest value, or null while nothing has been set. */
    @SuppressWarnings("unchecked")
    public T getValue() {
        return (T) subject.getValue();
    }

    public void setValue(T value) {
        onNext(value);
    }

    public boolean hasValue() {
        return subject.hasValue();
    }

    /** Same as {@link #onNext}. */
    public void emit(T value) {
        onNext(value);
    }

    /** Same as {@link #getValue}. */
    public T latest() {
        return getValue();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void subscribeActual(Observer<? super T> observer) {
        subject.subscribe((Observer) observer);
    }

    @Override
    public void onSubscribe(Disposable d) {
        subject.onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        subject.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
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
