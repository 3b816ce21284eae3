/*
 * Function0 that, when invoked, emits Unit on one subject of the captured fragment and returns
 * that same Unit. Action 0 casts the fragment to BaseBottomSheetFragment and feeds reloadSubject.
 * Any other action casts it to BaseBindingFragment and feeds refreshEvents, so the action must
 * match the fragment's type or the cast throws ClassCastException.
 */
package app.screens;

import app.subjects.EventSubject;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class EventForwarder implements Function0 {

    public final /* synthetic */ int action;

    public final /* synthetic */ androidx.fragment.app.Fragment fragment;

    public /* synthetic */ EventForwarder(androidx.fragment.app.Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.action) {
            case 0:
                EventSubject eventSubject = ((BaseBottomSheetFragment) this.fragment).reloadSubject;
                Unit unit = Unit.INSTANCE;
                eventSubject.onNext(unit);
                return unit;
            default:
                EventSubject eventSubject2 = ((BaseBindingFragment) this.fragment).refreshEvents;
                Unit unit2 = Unit.INSTANCE;
                eventSubject2.onNext(unit2);
                return unit2;
        }
    }
}
