package social;

/**
 * A {@link SdkException SdkException} with an optional message.
 */
public final class SdkAuthException extends SdkException {

    public static final long serialVersionUID = 1;

    /**
     * The no-argument form leaves the message null, so toString returns an empty string.
     */
    public SdkAuthException() {
        super();
    }

    public SdkAuthException(String detailMessage) {
        super(detailMessage);
    }
}
