package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds one WebView inside a RelativeLayout root.
 */
public final class RelativeWebViewBinding implements ViewBinding {
    public final RelativeLayout root;
    public final WebView webView;
    
    public RelativeWebViewBinding(RelativeLayout root, WebView webView) {
        this.root = root;
        this.webView = webView;
    }
    
    /**
     * Returns the layout root, not the web view.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
