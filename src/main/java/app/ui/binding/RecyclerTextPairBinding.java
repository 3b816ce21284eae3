/*
 * Binds an already inflated LinearLayout root that must hold a RecyclerView and two
 * MaterialTextViews. bind looks the three up by integer resource ID through nested checks and
 * throws with the resource name of the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

/** Binding for a layout whose root LinearLayout holds a RecyclerView and two MaterialTextViews. */
public final class RecyclerTextPairBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final MaterialTextView emptyText;

    @NonNull
    public final MaterialTextView footerText;

    public RecyclerTextPairBinding(@NonNull LinearLayout root,
                                   @NonNull RecyclerView list,
                                   @NonNull MaterialTextView emptyText,
                                   @NonNull MaterialTextView footerText) {
        this.root = root;
        this.list = list;
        this.emptyText = emptyText;
        this.footerText = footerText;
    }

    /**
     * The IDs are written as integer literals rather than R.id fields, and each appears twice.
     * Changing one means updating both the id assignment and the lookup next to it, or the message
     * would name the wrong view.
     */
    @NonNull
    public static RecyclerTextPairBinding bind(@NonNull View rootView) {
        // Tracks the ID of the child being looked up, for the error message
        int id = 2131230897;
        // Each lookup runs only if the previous one succeeded, and each level updates id first, so
        // on failure id names the first view not found. For example, if list is found but
        // emptyText is not, the message uses the second literal.
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131230897);
        if (list != null) {
            id = 2131231104;
            MaterialTextView emptyText = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131231104);
            if (emptyText != null) {
                id = 2131231724;
                MaterialTextView footerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131231724);
                if (footerText != null) {
                    return new RecyclerTextPairBinding((LinearLayout) rootView, list, emptyText, footerText);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
