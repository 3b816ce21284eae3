/*
 * Collects three MaterialCardViews and a LoginButton under a LinearLayout root. bind looks them up
 * in the order loginCard1, loginButton, loginCard2, card3, and keeps the id it is currently
 * seeking for the error message. It builds the binding once all four views are present.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.evneren.kinglotto4d.R;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginCardBinding implements ViewBinding {

    @NonNull
    public final MaterialCardView googleCardView;

    @NonNull
    public final MaterialCardView facebookCardView;

    @NonNull
    public final MaterialCardView whatsappCardView;

    @NonNull
    public final LoginButton loginButton;

    /**
     * No separate view is looked up for this field. bind passes the root layout here, so
     * cardContainerLayout and rootView refer to the same object.
     */
    @NonNull
    public final LinearLayout cardContainerLayout;

    @NonNull
    public final LinearLayout rootView;

    /**
     * The second LinearLayout parameter is the one stored as cardContainerLayout. The parameter
     * order follows the lookup order, not the field order.
     */
    public LoginCardBinding(@NonNull LinearLayout linearLayout, @NonNull MaterialCardView materialCardView, @NonNull LoginButton loginButton, @NonNull MaterialCardView materialCardView2, @NonNull LinearLayout linearLayout2, @NonNull MaterialCardView materialCardView3) {
        this.rootView = linearLayout;
        this.googleCardView = materialCardView;
        this.loginButton = loginButton;
        this.facebookCardView = materialCardView2;
        this.cardContainerLayout = linearLayout2;
        this.whatsappCardView = materialCardView3;
    }

    @NonNull
    public static LoginCardBinding bind(@NonNull View view) {
        int id = R.id.loginCard1;
        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.loginCard1);
        if (materialCardView != null) {
            id = R.id.loginButton;
            LoginButton loginButton = (LoginButton) ViewBindings.findChildViewById(view, R.id.loginButton);
            if (loginButton != null) {
                id = R.id.loginCard2;
                MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.loginCard2);
                if (materialCardView2 != null) {
                    // The cast runs after three lookups succeed and before card3 is sought, so a
                    // root that is not a LinearLayout fails here with ClassCastException.
                    LinearLayout linearLayout = (LinearLayout) view;
                    id = R.id.card3;
                    MaterialCardView materialCardView3 = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.card3);
                    if (materialCardView3 != null) {
                        // linearLayout is passed twice, filling both rootView and
                        // cardContainerLayout.
                        return new LoginCardBinding(linearLayout, materialCardView, loginButton, materialCardView2, linearLayout, materialCardView3);
                    }
                }
            }
        }
        // If loginCard2 is the first view missing, id still holds loginCard2 and the message names
        // it, even though card3 was never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
