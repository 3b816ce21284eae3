/*
 * Wraps a single RelativeLayout root with no child references; getRoot returns it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SimpleRootBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    public SimpleRootBinding(
        @NonNull RelativeLayout rootView
    ) {
        rootLayout = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
