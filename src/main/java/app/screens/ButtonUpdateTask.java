/*
 * Runnable bound to a ReferralUserDialog, which the code treats as a BaseBottomSheetFragment. It
 * swaps the sheet to one layout, subscribes a click callback to that layout's button through
 * LiveDataFactory.clicks with the sheet's dispose bag, and then blocks touches. The two branches
 * differ only in the layout, the button and the callback object they use.
 */
package app.screens;

import com.google.android.material.button.MaterialButton;

import app.callback.CallbackDispatcher;
import app.referral.ui.ReferralUserDialog;
import app.ui.LiveDataFactory;

/**
 * Runnable that shows one of the dialog's two alternate layouts. Action 0 picks layoutC and
 * buttonC; any other value picks layoutD and buttonD.
 * layoutD is the sheet's contentLayout.
 */
public final /* synthetic */ class ButtonUpdateTask implements Runnable {

    /**
     * Chooses the branch in run; only 0 is special, so 1, 5 or -1 all take the default branch.
     */
    public final /* synthetic */ int action;

    public final /* synthetic */ ReferralUserDialog dialog;

    public /* synthetic */ ButtonUpdateTask(ReferralUserDialog referralUserDialog, int action) {
        this.action = action;
        this.dialog = referralUserDialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                BaseBottomSheetFragment baseBottomSheetFragment = this.dialog;
                baseBottomSheetFragment.showLayout(baseBottomSheetFragment.layoutC);
                MaterialButton materialButton = baseBottomSheetFragment.buttonC;
                // The button may be null; then the layout is still shown and touches are still
                // blocked, but no click is wired.
                if (materialButton != null) {
                    LiveDataFactory.clicks(materialButton, baseBottomSheetFragment.getDisposeBag(), new CallbackDispatcher(baseBottomSheetFragment, 26));
                }
                baseBottomSheetFragment.setTouchBlocked(true);
                return;
            default:
                BaseBottomSheetFragment baseBottomSheetFragment2 = this.dialog;
                baseBottomSheetFragment2.showLayout(baseBottomSheetFragment2.contentLayout);
                MaterialButton materialButton2 = baseBottomSheetFragment2.buttonD;
                if (materialButton2 != null) {
                    LiveDataFactory.clicks(materialButton2, baseBottomSheetFragment2.getDisposeBag(), new ClickHandler(baseBottomSheetFragment2, 0));
                }
                baseBottomSheetFragment2.setTouchBlocked(true);
                return;
        }
    }
}
