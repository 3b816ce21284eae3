package app.subjects;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * A state holder: replays its latest value to each new subscriber. Built without a first value
 * (or with null) it holds nothing until a value is set.
 */
public final class MutableState<T> extends ForwardingSubject<T, BehaviorSubject<Object>> {

    public MutableState() {
        this(null);
    }

    public MutableState(T initialValue) {
        // createDefault rejects null, so a null initial value builds an empty subject.
        super(initialValue == null ? BehaviorSubject.create() : BehaviorSubject.createDefault(initialValue));
    }

    /** The latest value, or null while nothing has been set. */
    @SuppressWarnings("unchecked")
    public T getValue() {
        // Null until a value is set, and also after onError or onComplete.
        return (T) subject.getValue();
    }

    public void setValue(T value) {
        // A null value throws, as with onNext.
        onNext(value);
    }

    public boolean hasValue() {
        return subject.hasValue();
    }

    /** Same as {@link #getValue}. */
    public T latest() {
        return getValue();
    }
}
