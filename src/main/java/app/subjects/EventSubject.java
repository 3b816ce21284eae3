package app.subjects;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * A one-shot event stream: each value goes to the current subscribers only, nothing is replayed.
 */
public final class EventSubject<T> extends ForwardingSubject<T, PublishSubject<Object>> {

    public EventSubject() {
        // Values sent while nobody is subscribed are lost.
        super(PublishSubject.create());
    }
}
