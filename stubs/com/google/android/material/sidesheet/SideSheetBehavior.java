// Stand-in for Material's side-sheet behaviour (not in Material 1.4), as far as the merged classes use its internals.
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    public DragHelper o;
    public int n;

    /** Moves the sheet to the given state. */
    public void x(int state) {
        n = state;
    }

    /** The sheet's drag helper: settles towards a target. */
    public interface DragHelper {
        /** Moves one step; true while still settling. */
        boolean continueSettling();
    }

    /** The settle step, run until the drag helper stops settling. */
    public static class c_2 {
        public final SideSheetBehavior this$0;
        public int a;
        public boolean b;

        public c_2(SideSheetBehavior behavior) {
            this$0 = behavior;
        }

        /** Schedules settling towards the given state. */
        public void a(int state) {
            a = state;
            b = true;
        }
    }
}
