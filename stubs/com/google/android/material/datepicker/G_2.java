// Stand-in for a Material date-picker internal (UTC calendar helpers) that the merged classes name: only the members used.
package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

public class G_2 {
    /** Today, in UTC. */
    public static Calendar f() {
        return Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    }
}
