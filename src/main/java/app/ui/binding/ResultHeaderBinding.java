/*
 * Keeps the LinearLayout root from the constructor and returns it from getRoot; the text, divider
 * and image views the constructor receives are reachable afterwards only by searching under root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ResultHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    public ResultHeaderBinding(
            @NonNull LinearLayout root,
            @NonNull MaterialTextView firstText,
            @NonNull View divider,
            @NonNull MaterialTextView secondText,
            @NonNull MaterialTextView thirdText,
            @NonNull SimpleDraweeView image,
            @NonNull MaterialTextView fourthText
    ) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
