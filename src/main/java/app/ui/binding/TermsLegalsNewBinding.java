/*
 * Wraps the binding_terms_legals_new layout, a ConstraintLayout root holding a toolbar include, a
 * WebView and a Compose host. inflate inflates unattached, optionally adds the view to the parent
 * and then calls bind. bind builds the nested toolbar binding and requires all three ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.welnevo.xmartplace.R;

import android.widget.*;
import androidx.viewbinding.ViewBinding;

/** View binding of layout binding_terms_legals_new. */
public final class TermsLegalsNewBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final IncludeToolbarBinding include;
    public final android.webkit.WebView webViewTermsGow;
    public final androidx.compose.ui.platform.ComposeView composeView;

    public TermsLegalsNewBinding(androidx.constraintlayout.widget.ConstraintLayout root, IncludeToolbarBinding include, android.webkit.WebView webViewTermsGow, androidx.compose.ui.platform.ComposeView composeView) {
        this.root = root;
        this.include = include;
        this.webViewTermsGow = webViewTermsGow;
        this.composeView = composeView;
    }

    @Override
    public android.view.View getRoot() {
        return root;
    }

    public static TermsLegalsNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TermsLegalsNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false and adding by hand keeps attachment under the flag; a true flag with a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.binding_terms_legals_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TermsLegalsNewBinding bind(View root) {
        // Arguments are evaluated left to right, so a wrong layout fails first on the root cast,
        // then on the first missing id; the include id resolves the toolbar's root, not its
        // children.
        return new TermsLegalsNewBinding((androidx.constraintlayout.widget.ConstraintLayout) root, IncludeToolbarBinding.bind(root.requireViewById(R.id.include)), root.requireViewById(R.id.webViewTermsGow), root.requireViewById(R.id.composeView));
    }
}
