package social;

/**
 * A {@link SdkException SdkException} that carries only a message.
 */
public final class SdkStateException extends SdkException {

    public static final long serialVersionUID = 1;

    /**
     * The message passes to SdkException, which may offer it for error reporting.
     */
    public SdkStateException(String detailMessage) {
        super(detailMessage);
    }
}
