/*
 * Runnable that replaces a BaseBindingFragment's content with an error, no-internet or empty
 * layout and then blocks touches. Action 0 shows errorLayout with no button. Action 1 shows
 * noInternetLayout and wires reloadButton to CallbackDispatcher with code 27. Any other value
 * shows emptyLayout and wires retryButton to ClickHandler with code 1. ResultHandler posts these
 * tasks through runOnUiThread for loading cases 4, 6 and 5.
 */
package app.screens;

import com.google.android.material.button.MaterialButton;

import app.callback.CallbackDispatcher;
import app.ui.LiveDataFactory;

public final /* synthetic */ class UiUpdateTask implements Runnable {

    public final /* synthetic */ int action;

    public final /* synthetic */ BaseBindingFragment fragment;

    public /* synthetic */ UiUpdateTask(BaseBindingFragment baseBindingFragment, int action) {
        this.action = action;
        this.fragment = baseBindingFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                BaseBindingFragment baseBindingFragment = this.fragment;
                baseBindingFragment.showLayout(baseBindingFragment.errorLayout);
                baseBindingFragment.setTouchBlocked(true);
                return;
            case 1:
                BaseBindingFragment baseBindingFragment2 = this.fragment;
                baseBindingFragment2.showLayout(baseBindingFragment2.noInternetLayout);
                MaterialButton materialButton = baseBindingFragment2.reloadButton;
                // Buttons may be null; then the layout still shows and touches are still blocked,
                // but nothing reacts to taps.
                if (materialButton != null) {
                    // The click subscription is tied to the fragment's dispose bag, which is
                    // passed into LiveDataFactory.clicks.
                    LiveDataFactory.clicks(materialButton, baseBindingFragment2.getDisposeBag(), new CallbackDispatcher(baseBindingFragment2, 27));
                }
                baseBindingFragment2.setTouchBlocked(true);
                return;
            default:
                BaseBindingFragment baseBindingFragment3 = this.fragment;
                baseBindingFragment3.showLayout(baseBindingFragment3.emptyLayout);
                MaterialButton materialButton2 = baseBindingFragment3.retryButton;
                if (materialButton2 != null) {
                    LiveDataFactory.clicks(materialButton2, baseBindingFragment3.getDisposeBag(), new ClickHandler(baseBindingFragment3, 1));
                }
                baseBindingFragment3.setTouchBlocked(true);
                return;
        }
    }
}
