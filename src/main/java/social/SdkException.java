package social;

import java.util.Random;

import org.jetbrains.annotations.NotNull;

import app.callbacks.SdkCallbacks;

/**
 * <p>Base class of the SDK's runtime exceptions.</p>
 */
public class SdkException extends RuntimeException {

    public static final long serialVersionUID = 1;

    public SdkException() {
        super();
    }

    /**
     * Only this constructor may offer the message for reporting; the others never do.
     */
    public SdkException(String s) {
        super(s);
        Random rand = new Random();
        // When error reporting is on, about half of the messages are offered as error reports
        if (s != null && AppEventsExecutor.errorReportEnabled.get()) {
            // nextInt(100) gives 0 to 99, so only 51 to 99 pass: 49 in 100.
            if (rand.nextInt(100) > 50) {
                SdkCallbacks.requestReport(new ErrorReportCallback(s), SdkCallbacks.ReportType.ErrorReport);
            }
        }
    }

    /** {@inheritDoc}*/
    @Override
    @NotNull
    public String toString() {
        // Never returns null and never adds the class name.
        String message = this.getMessage();
        if (message != null) {
            return message;
        }
        return "";
    }

    public SdkException(String s, Throwable throwable) {
        super(s, throwable);
    }

    public SdkException(Throwable throwable) {
        super(throwable);
    }
}
