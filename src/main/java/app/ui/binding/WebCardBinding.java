/*
 * Holds a RelativeLayout root and the WebView inside it; with no inflate or bind, whoever creates
 * it must pass both views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class WebCardBinding implements ViewBinding {
    public final RelativeLayout root;
    public final android.webkit.WebView webView;

    public WebCardBinding(RelativeLayout root, android.webkit.WebView webView) {
        this.root = root;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
