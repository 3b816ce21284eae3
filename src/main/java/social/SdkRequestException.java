package social;

/**
 * A {@link SdkException SdkException} that carries only a message.
 */
public final class SdkRequestException extends SdkException {

    /**
     * Keep this at 1 so instances serialized earlier still deserialize.
     */
    public static final long serialVersionUID = 1;

    public SdkRequestException(String detailMessage) {
        super(detailMessage);
    }
}
