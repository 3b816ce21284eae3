/*
 * Callback for three outcomes: a login error, an SdkException error, or cancellation.
 */
package social;

import org.jetbrains.annotations.NotNull;

public interface LoginResultListener<RESULT> {
    void onLoginError(final com.facebook.login.o_2 loginError);
    void onError(@NotNull final SdkException error);
    void onCancel();
}
