/*
 * Created only through its constructor, which stores nine views unchecked; it performs no lookups
 * and keeps no state beyond these final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for a layout whose root LinearLayout holds two RecyclerViews, a SimpleDraweeView
 * and five MaterialTextViews.
 */
public final class RecyclerDetailBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final MaterialTextView nameTextView;

    @NonNull
    public final MaterialTextView dateTextView;

    @NonNull
    public final MaterialTextView number1TextView;

    @NonNull
    public final MaterialTextView number2TextView;

    @NonNull
    public final SimpleDraweeView logoImageView;

    /**
     * A second RecyclerView, distinct from list, which arrives as the eighth constructor argument
     * after the photo.
     */
    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final MaterialTextView number3TextView;

    /**
     * Parameter names differ from field names. textOne to textFour become nameTextView,
     * dateTextView, number1TextView and number2TextView in that order, photo becomes
     * logoImageView, and footerText becomes number3TextView. All five text parameters share one
     * type, so passing them in the wrong order compiles but fills the wrong fields.
     */
    public RecyclerDetailBinding(@NonNull LinearLayout root,
                                 @NonNull RecyclerView list,
                                 @NonNull MaterialTextView textOne,
                                 @NonNull MaterialTextView textTwo,
                                 @NonNull MaterialTextView textThree,
                                 @NonNull MaterialTextView textFour,
                                 @NonNull SimpleDraweeView photo,
                                 @NonNull RecyclerView secondList,
                                 @NonNull MaterialTextView footerText) {
        this.root = root;
        this.list = list;
        this.nameTextView = textOne;
        this.dateTextView = textTwo;
        this.number1TextView = textThree;
        this.number2TextView = textFour;
        this.logoImageView = photo;
        this.secondList = secondList;
        this.number3TextView = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
