/*
 * Binds the simple_text layout, a LinearLayout root with one TextView. inflate creates the tree
 * and passes it to bind, which finds the text by id and either returns the binding or throws
 * naming that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class SimpleTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull public final TextView text;

    public SimpleTextBinding(@NonNull LinearLayout root, @NonNull TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout parameters while attach stays false; the addView below performs
        // the attach.
        View root = inflater.inflate(R.layout.simple_text, parent, false);
        // parent must not be null when this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If the lookup returns null the break jumps past the return to the error path with id
            // still set to R.id.text.
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            return new SimpleTextBinding((LinearLayout) rootView, text);
        }
        // Turns the id into its resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
