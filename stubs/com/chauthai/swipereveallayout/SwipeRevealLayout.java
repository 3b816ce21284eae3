// Stand-in for the swipe-reveal-layout library's SwipeRevealLayout (not served by the registries here):
// SwipeRowBinding only holds it as the row's swipe container, so it is a plain FrameLayout.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
    public SwipeRevealLayout(Context context) {
        super(context);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
