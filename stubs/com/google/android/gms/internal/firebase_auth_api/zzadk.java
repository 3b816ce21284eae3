// Stand-in for a Firebase Auth internal (reports a web sign-in that cannot start) that the merged classes name.
package com.google.android.gms.internal.firebase_auth_api;

import android.app.Activity;
import android.util.Log;

public class zzadk {
    public static void zzb(Activity activity, String reason) {
        Log.e("GenericIdpActivity", "web sign-in failed: " + reason);
        activity.finish();
    }
}
