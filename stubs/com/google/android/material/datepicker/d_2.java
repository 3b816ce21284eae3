// Stand-in for a Material date-picker internal (the date text watcher's error runnable) that the merged classes name: only the members used.
package com.google.android.material.datepicker;

import android.widget.TextView;
import java.text.DateFormat;

public class d_2 {
    public final TextView a;
    public final DateFormat c;
    private final Runnable onError;

    public d_2(TextView a, DateFormat c, Runnable onError) {
        this.a = a;
        this.c = c;
        this.onError = onError;
    }

    /** Tells the picker the typed date is invalid. */
    public void a() {
        onError.run();
    }
}
