// Stand-in for the Credential Manager Play-services hidden activity that the merged classes name: only the members used.
package androidx.credentials.playservices;

import android.app.Activity;
import android.util.Log;

public class HiddenActivity extends Activity {
    /** A failed Play-services request ends the hidden activity. */
    public static void $r8$lambda$VEpGZ_lRc13jsiB_O5ww6UDWZp4(HiddenActivity activity, Exception e) {
        Log.w("HiddenActivity", "request failed", e);
        activity.finish();
    }
}
