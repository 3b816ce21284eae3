/*
 * Report listener with two shared instances that differ only by action. On an enabled decision,
 * ENABLE_REPORTERS requests crash, error and ANR reports, each paired with its reporter's
 * instance, but only if AppEventsManager.isEnabled. On an enabled decision, ENABLE_REPORTING sets
 * AppEventsExecutor.reportingEnabled to true. A disabled decision does nothing in either case, and
 * nothing here resets a flag to false.
 */
package social;

import java.util.HashSet;

import app.callbacks.SdkCallbacks;
import reporting.AnrReporter;
import reporting.CrashReporter;
import reporting.ErrorReporter;

public final /* synthetic */ class ReportDecisionCallback implements SdkCallbacks.ReportCallbackListener {

    public static final /* synthetic */ ReportDecisionCallback ENABLE_REPORTERS = new ReportDecisionCallback(0);
    public static final /* synthetic */ ReportDecisionCallback ENABLE_REPORTING = new ReportDecisionCallback(1);

    /**
     * 0 selects the reporter requests; every other value selects the flag branch.
     */
    public final /* synthetic */ int action;

    public /* synthetic */ ReportDecisionCallback(int action) {
        this.action = action;
    }

    @Override // app.callbacks.SdkCallbacks.ReportCallbackListener
    public final void onReportDecision(boolean enabled) {
        switch (this.action) {
            case 0:
                if (enabled) {
                    HashSet<AppEvent> appEvents = AppEventsExecutor.appEvents;
                    // All three requests depend on this one check; when it is false, none is made.
                    if (AppEventsManager.isEnabled()) {
                        SdkCallbacks.ReportType crashReport = SdkCallbacks.ReportType.CrashReport;
                        SdkCallbacks.requestReport(CrashReporter.instance, crashReport);
                        SdkCallbacks.ReportType errorReport = SdkCallbacks.ReportType.ErrorReport;
                        SdkCallbacks.requestReport(ErrorReporter.instance, errorReport);
                        SdkCallbacks.ReportType anrReport = SdkCallbacks.ReportType.AnrReport;
                        SdkCallbacks.requestReport(AnrReporter.instance, anrReport);
                    }
                }
                break;
            default:
                if (enabled) {
                    AppEventsExecutor.reportingEnabled = true;
                    break;
                }
                break;
        }
    }
}
