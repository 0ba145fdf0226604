package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the root layout and its web view. getRoot returns the LinearLayout that was passed in.
 */
public final class WebContentBinding implements ViewBinding {
    public final LinearLayout root;
    public final WebView webView;

    public WebContentBinding(LinearLayout root, WebView webView) {
        this.root = root;
        this.webView = webView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
