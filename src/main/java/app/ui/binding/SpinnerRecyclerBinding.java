/*
 * Stores seven child views unchecked next to the RelativeLayout root through its single
 * constructor, and getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evneren.kinglotto4d.common.view.CustomSpinnerEditText;

/**
 * Binding for a layout whose root RelativeLayout holds four ImageViews, a
 * CustomSpinnerEditText, a RecyclerView and a TextView.
 */
public final class SpinnerRecyclerBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView addPlanImage;

    @NonNull
    public final ImageView copyButton;

    @NonNull
    public final CustomSpinnerEditText spinner;

    @NonNull
    public final ImageView qrImageView;

    @NonNull
    public final RecyclerView list;

    /**
     * A plain TextView rather than a MaterialTextView, unlike most text fields in these bindings.
     */
    @NonNull
    public final TextView linkTextView;

    @NonNull
    public final ImageView shareImageView;

    /**
     * Parameter names differ from field names: backIcon becomes addPlanImage, closeIcon becomes
     * copyButton, searchIcon becomes qrImageView, emptyText becomes linkTextView and helpIcon
     * becomes shareImageView. Four parameters share the ImageView type, so a mistake in argument
     * order compiles and fills the wrong field.
     */
    public SpinnerRecyclerBinding(@NonNull RelativeLayout root,
                                  @NonNull ImageView backIcon,
                                  @NonNull ImageView closeIcon,
                                  @NonNull CustomSpinnerEditText spinner,
                                  @NonNull ImageView searchIcon,
                                  @NonNull RecyclerView list,
                                  @NonNull TextView emptyText,
                                  @NonNull ImageView helpIcon) {
        this.root = root;
        this.addPlanImage = backIcon;
        this.copyButton = closeIcon;
        this.spinner = spinner;
        this.qrImageView = searchIcon;
        this.list = list;
        this.linkTextView = emptyText;
        this.shareImageView = helpIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
