/*
 * Wraps the linear_web_view layout: a LinearLayout root with an included part and a WebView. Its
 * single inflate factory looks both up by id.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearWebViewBinding implements ViewBinding {
    public final LinearLayout root;
    public final IncludedBinding includedBinding;
    public final WebView webView;
    
    public LinearWebViewBinding(LinearLayout root, IncludedBinding includedBinding, WebView webView) {
        this.root = root;
        this.includedBinding = includedBinding;
        // The binding holds the WebView only. Loading content and settings is left to the screen.
        this.webView = webView;
    }
    
    @Override
    public View getRoot() {
        return root;
    }

    public static LinearWebViewBinding inflate(android.view.LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are ignored until a container adds it.
        View root = inflater.inflate(com.welnevo.xmartplace.R.layout.linear_web_view, null, false);
        // requireViewById throws IllegalArgumentException when includedBinding or webView is
        // absent. The root cast needs a LinearLayout.
        return new LinearWebViewBinding((LinearLayout) root, IncludedBinding.bind(root.requireViewById(com.welnevo.xmartplace.R.id.includedBinding)),
                root.requireViewById(com.welnevo.xmartplace.R.id.webView));
    }
}
