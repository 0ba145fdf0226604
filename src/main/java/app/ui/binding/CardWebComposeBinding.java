/*
 * Inflates activity_web_view_info_subs and keeps its toolbar, Compose host and WebView beside the
 * LinearLayout root. The one-argument inflate passes a null parent and false. The three-argument
 * inflate inflates detached and may add the view to the parent. Both end in bind, which looks up
 * each child by id.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

public final class CardWebComposeBinding implements ViewBinding {
    public final ComposeView composeView;
    
    public final IncludedBinding headerBinding;
    
    public final LinearLayout rootView;
    
    public final WebView webView;
    
    public CardWebComposeBinding(LinearLayout rootView, ComposeView composeView, IncludedBinding headerBinding,
                                  WebView webView) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.headerBinding = headerBinding;
        this.webView = webView;
    }
    
    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static CardWebComposeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardWebComposeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the parent must be non-null, since addView is called on it
        // directly.
        View root = inflater.inflate(com.welnevo.xmartplace.R.layout.activity_web_view_info_subs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds res/layout/activity_web_view_info_subs.xml. */
    public static CardWebComposeBinding bind(View root) {
        // Arguments follow the constructor's order, with composeView before headerBinding; each
        // requireViewById throws IllegalArgumentException if its id is missing.
        return new CardWebComposeBinding((android.widget.LinearLayout) root,
                root.requireViewById(com.welnevo.xmartplace.R.id.composeView),
                IncludedBinding.bind(root.requireViewById(com.welnevo.xmartplace.R.id.headerBinding)),
                root.requireViewById(com.welnevo.xmartplace.R.id.webView));
    }
}
