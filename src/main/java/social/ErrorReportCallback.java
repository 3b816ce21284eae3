/*
 * Report listener holding one exception message. SdkException creates it, and when the decision is
 * enabled the message is parsed and passed to CrashReporter.report with the parsed type.
 */
package social;

import app.callbacks.SdkCallbacks;
import errorreport.ErrorReportParser;
import reporting.CrashReporter;

public final /* synthetic */ class ErrorReportCallback implements SdkCallbacks.ReportCallbackListener {

    public final /* synthetic */ String message;

    public /* synthetic */ ErrorReportCallback(String str) {
        this.message = str;
    }

    @Override // app.callbacks.SdkCallbacks.ReportCallbackListener
    public final void onReportDecision(boolean enabled) {
        if (enabled) {
            try {
                ErrorReportParser errorReportParser = new ErrorReportParser(this.message);
                // A message is reported only when its parsed title and details are both non-null;
                // any exception from parsing or reporting is ignored.
                if (errorReportParser.title != null && errorReportParser.details != null) {
                    CrashReporter.report(errorReportParser.type, errorReportParser.toString());
                }
            } catch (Exception e) {
            }
        }
    }
}
