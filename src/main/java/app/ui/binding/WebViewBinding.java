package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps a single WebView inside a LinearLayout root.
 */
public final class WebViewBinding implements ViewBinding {
    public final LinearLayout root;
    public final android.webkit.WebView webView;

    public WebViewBinding(LinearLayout root, android.webkit.WebView webView) {
        this.root = root;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
