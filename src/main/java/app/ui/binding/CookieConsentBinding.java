/*
 * Binds the cookie consent sheet's description and its two Compose button hosts. All three inflate
 * overloads end in the three-argument one, which inflates detached, attaches only on request and
 * hands the root to bind. bind requires a LinearLayout root, and the private constructor finds the
 * three children with findViewById, leaving any missing one null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ComposeView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/**
 * The cookie consent bottom sheet (layout dialog_cookie_consent, app.dialog2.CookieConsentDialog): the
 * description and the configure and accept buttons (Compose). A role of the merged app.state.IncludedBinding.
 */
public final class CookieConsentBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvDescription;
    public final ComposeView composeView;
    public final ComposeView secondaryComposeView;

    private CookieConsentBinding(LinearLayout root) {
        this.root = root;
        this.tvDescription = root.findViewById(R.id.tvDescription);
        this.composeView = root.findViewById(R.id.composeView);
        this.secondaryComposeView = root.findViewById(R.id.secondaryComposeView);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static CookieConsentBinding bind(View view) {
        return new CookieConsentBinding((LinearLayout) view);
    }

    public static CookieConsentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent here only lends its layout params; the root is never attached.
     */
    public static CookieConsentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static CookieConsentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_cookie_consent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
