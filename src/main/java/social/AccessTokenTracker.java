/*
 * Abstract tracker that registers a local broadcast receiver for the current-access-token-changed
 * action when it is constructed. Each time that broadcast arrives, it calls the subclass's
 * onAccessTokenChanged. The constructor initializes the SDK, takes the LocalBroadcastManager for
 * the application context and registers the receiver, so tracking starts as soon as a subclass
 * instance is created.
 */
package social;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.AccessToken;

import java.util.HashSet;

import app.callbacks.SdkConstants;
import app.callbacks.SdkInitializer;

/**
 * Listens for broadcasts about a change of the current access token and
 * reports each one to {@link #onAccessTokenChanged()}.
 */
public abstract class AccessTokenTracker {

    public static final int DEFAULT_FLAGS = 0;

    public final TokenChangeReceiver receiver;
    public final LocalBroadcastManager broadcastManager;
    /**
     * Becomes true only after the receiver has been registered.
     */
    public boolean isTracking;

    public AccessTokenTracker() {
        SdkInitializer.initialize();
        isTracking = false;
        receiver = new TokenChangeReceiver();
        broadcastManager = LocalBroadcastManager.getInstance(AppEventsExecutor.getApplicationContext());
        if (isTracking) {
            return;
        }
        // The filter holds only the token-change action, so no other local broadcast reaches this
        // receiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED");
        broadcastManager.registerReceiver(receiver, filter);
        isTracking = true;
    }

    /**
     * The method that will be called when the current AccessToken has been set to a different value.
     */
    public abstract void onAccessTokenChanged();

    public final class TokenChangeReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Any other action is ignored, so onAccessTokenChanged runs only for the token-change
            // broadcast.
            if (!"com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED".equals(action)) {
                return;
            }
            int value = SdkConstants.value;
            HashSet<AppEvent> appEvents = AppEventsExecutor.appEvents;
            AccessToken oldAccessToken =
                    intent.getParcelableExtra("com.facebook.sdk.EXTRA_OLD_ACCESS_TOKEN");
            AccessToken currentAccessToken =
                    intent.getParcelableExtra("com.facebook.sdk.EXTRA_NEW_ACCESS_TOKEN");
            // The subclass gets no arguments; LocalBroadcastManager delivers to its receivers on
            // the main thread.
            onAccessTokenChanged();
        }
    }
}
