/*
 * Shared report listener that sets AppEventsExecutor.flagsEnabled to true on an enabled decision;
 * a disabled decision leaves the flag as it is.
 */
package social;

import app.callbacks.SdkCallbacks;

public final /* synthetic */ class FlagEnableCallback implements SdkCallbacks.ReportCallbackListener {

    public static final /* synthetic */ FlagEnableCallback INSTANCE = new FlagEnableCallback();

    @Override // app.callbacks.SdkCallbacks.ReportCallbackListener
    public final void onReportDecision(boolean enabled) {
        if (enabled) {
            AppEventsExecutor.flagsEnabled = true;
        }
    }
}
