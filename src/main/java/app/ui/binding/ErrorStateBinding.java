/*
 * Pairs a ViewGroup root with a TextView message given to the constructor; getRoot returns the
 * root so the pair acts as one layout binding.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ErrorStateBinding implements ViewBinding {
    @NonNull
    public final ViewGroup root;
    @NonNull public final TextView message;

    public ErrorStateBinding(@NonNull ViewGroup root, @NonNull TextView message) {
        this.root = root;
        this.message = message;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
