/*
 * Function0 that emits Unit on one of three subjects of the captured fragment, chosen by two
 * flags, and always returns Unit. primary takes precedence over secondary, and when both are false
 * the third subject fires, so exactly one subject fires per call. Action 0 uses a
 * ReferralUserDialog's refresh, dismiss and retry subjects. Any other action uses a
 * BaseBindingFragment's toast, navigation and dialog events.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.referral.ui.ReferralUserDialog;

public final /* synthetic */ class StateNotifierAction implements Function0 {

    public final /* synthetic */ int action;

    public final /* synthetic */ boolean primary;

    public final /* synthetic */ androidx.fragment.app.Fragment fragment;

    /**
     * Read only when primary is false; when primary is true its value has no effect.
     */
    public final /* synthetic */ boolean secondary;

    public /* synthetic */ StateNotifierAction(boolean primary, androidx.fragment.app.Fragment fragment, boolean secondary, int action) {
        this.action = action;
        this.primary = primary;
        this.fragment = fragment;
        this.secondary = secondary;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.action) {
            case 0:
                // The cast to ReferralUserDialog throws ClassCastException if action 0 is paired
                // with another fragment type.
                BaseBottomSheetFragment baseBottomSheetFragment = (ReferralUserDialog) this.fragment;
                if (this.primary) {
                    baseBottomSheetFragment.refreshSubject.onNext(Unit.INSTANCE);
                    break;
                } else if (this.secondary) {
                    baseBottomSheetFragment.dismissSubject.onNext(Unit.INSTANCE);
                    break;
                } else {
                    baseBottomSheetFragment.retrySubject.onNext(Unit.INSTANCE);
                    break;
                }
            default:
                BaseBindingFragment baseBindingFragment = (BaseBindingFragment) this.fragment;
                if (this.primary) {
                    baseBindingFragment.toastEvents.onNext(Unit.INSTANCE);
                    break;
                } else if (this.secondary) {
                    baseBindingFragment.navigationEvents.onNext(Unit.INSTANCE);
                    break;
                } else {
                    baseBindingFragment.dialogEvents.onNext(Unit.INSTANCE);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
