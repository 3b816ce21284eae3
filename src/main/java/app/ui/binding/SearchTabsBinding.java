/*
 * Created only through its constructor. Two of its fields hold other binding objects,
 * CardActionsBinding and RefreshListBinding, rather than views, so the views inside them are
 * reached through those objects.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evneren.kinglotto4d.common.view.CustomSearchEditText;

/**
 * Binding for a layout whose root LinearLayout holds an inner LinearLayout, two included
 * layouts and a CustomSearchEditText.
 */
public final class SearchTabsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout addMemberLayout;

    @NonNull
    public final CardActionsBinding dateFilter;

    @NonNull
    public final RefreshListBinding referralList;

    @NonNull
    public final CustomSearchEditText searchField;

    /**
     * Parameter names differ from fields: header becomes addMemberLayout, headerBar becomes
     * dateFilter and filterBar becomes referralList. Nothing is looked up or checked here.
     */
    public SearchTabsBinding(@NonNull LinearLayout root,
                             @NonNull LinearLayout header,
                             @NonNull CardActionsBinding headerBar,
                             @NonNull RefreshListBinding filterBar,
                             @NonNull CustomSearchEditText searchField) {
        this.root = root;
        this.addMemberLayout = header;
        this.dateFilter = headerBar;
        this.referralList = filterBar;
        this.searchField = searchField;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
