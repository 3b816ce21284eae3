/*
 * Pairs a CustomSearchEditText with a nested RefreshListBinding under a LinearLayout root. This
 * class has no bind or inflate method, so an instance exists only when a caller already holds all
 * three pieces and passes them to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.evneren.kinglotto4d.common.view.CustomSearchEditText;

import androidx.viewbinding.ViewBinding;

public final class SearchBarBinding2 implements ViewBinding {

    @NonNull
    public final RefreshListBinding content;

    @NonNull
    public final CustomSearchEditText searchEdit;

    @NonNull
    public final LinearLayout rootView;

    public SearchBarBinding2(@NonNull LinearLayout linearLayout, @NonNull RefreshListBinding refreshListBinding, @NonNull CustomSearchEditText customSearchEditText) {
        this.rootView = linearLayout;
        this.content = refreshListBinding;
        this.searchEdit = customSearchEditText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
