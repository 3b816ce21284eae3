/*
 * Holds typed references to the views of one layout whose root is a LinearLayout: two card views,
 * four text views and two buttons. bind looks up each child by id in a fixed order and keeps the
 * id it is currently seeking in a local variable. It builds the object only when every lookup
 * succeeds; otherwise it throws an exception that names the first id it could not find. getRoot
 * returns the root that was passed to bind, so callers can attach the whole tree through the
 * ViewBinding interface.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evneren.kinglotto4d.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardActionsBinding implements ViewBinding {

    @NonNull
    public final MaterialButton searchButton;

    @NonNull
    public final MaterialButton resetButton;

    @NonNull
    public final MaterialCardView fromDateCardView;

    @NonNull
    public final MaterialCardView toDateCardView;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView text4;

    /**
     * Parameters arrive in lookup order (card1, text1, text2, button1, button2, card2, text3,
     * text4), not in field declaration order. Arguments of the same type can be swapped without a
     * compile error, so a caller building this directly must keep this sequence.
     */
    public CardActionsBinding(@NonNull LinearLayout linearLayout, @NonNull MaterialCardView materialCardView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull MaterialButton materialButton, @NonNull MaterialButton materialButton2, @NonNull MaterialCardView materialCardView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = linearLayout;
        this.fromDateCardView = materialCardView;
        this.text1 = textView;
        this.text2 = textView2;
        this.searchButton = materialButton;
        this.resetButton = materialButton2;
        this.toDateCardView = materialCardView2;
        this.text3 = textView3;
        this.text4 = textView4;
    }

    @NonNull
    public static CardActionsBinding bind(@NonNull View view) {
        // id is reassigned just before each lookup, so whenever a lookup returns null the value
        // left in id is the one that failed. For example, if card1 and text1 resolve but text2
        // does not, id still holds the text2 id when control falls through to the throw.
        int id = R.id.card1;
        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.card1);
        if (materialCardView != null) {
            id = R.id.text1;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.text1);
            if (textView != null) {
                id = R.id.text2;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.text2);
                if (textView2 != null) {
                    id = R.id.button1;
                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.button1);
                    if (materialButton != null) {
                        id = R.id.button2;
                        MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.button2);
                        if (materialButton2 != null) {
                            id = R.id.card2;
                            MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.card2);
                            if (materialCardView2 != null) {
                                id = R.id.text3;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.text3);
                                if (textView3 != null) {
                                    id = R.id.text4;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.text4);
                                    if (textView4 != null) {
                                        // The root is cast, not looked up. A root that is not a
                                        // LinearLayout fails here with ClassCastException, and
                                        // only after all eight children have been found.
                                        return new CardActionsBinding((LinearLayout) view, materialCardView, textView, textView2, materialButton, materialButton2, materialCardView2, textView3, textView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its "package:type/entry" name, giving a
        // message such as "Missing required view with ID: <package>:id/text2".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
