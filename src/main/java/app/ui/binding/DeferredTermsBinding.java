/*
 * Binds the screen that shows updated terms in a web view, with a privacy link, an accept check
 * box and a Compose button. Both inflate overloads reach the three-argument one, which inflates
 * detached, optionally attaches to the parent and calls the private constructor directly. Each
 * child is found with requireViewById, so a missing id throws during inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/** The updated terms to accept (DeferredTermsFragment): toolbar, the terms page, the privacy link, the accept box and the button (Compose). */
public final class DeferredTermsBinding implements ViewBinding {
    public final android.widget.LinearLayout root;
    public final IncludeToolbarBinding include;
    public final android.webkit.WebView webViewTermsGow;
    public final android.widget.TextView tvPolitica;
    public final android.widget.CheckBox cboxTerms;
    public final androidx.compose.ui.platform.ComposeView composeView;
    // The same views under the other names the screens read them by
    public final android.webkit.WebView webView;

    private DeferredTermsBinding(android.widget.LinearLayout root) {
        this.root = root;
        this.include = IncludeToolbarBinding.bind(root.requireViewById(R.id.include));
        this.webViewTermsGow = root.requireViewById(R.id.webViewTermsGow);
        this.tvPolitica = root.requireViewById(R.id.tvPolitica);
        this.cboxTerms = root.requireViewById(R.id.cboxTerms);
        this.composeView = root.requireViewById(R.id.composeView);
        // webView is the same WebView object as webViewTermsGow, so loading or configuring it
        // through either name affects the one view.
        this.webView = webViewTermsGow;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DeferredTermsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DeferredTermsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_deferred_terms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        return new DeferredTermsBinding((android.widget.LinearLayout) root);
    }
}
