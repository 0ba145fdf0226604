/*
 * Binds a web page screen made of a LinearLayout root, a WebView and a close button image, found
 * by inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

public final class WebViewBinding implements ViewBinding {
    public final LinearLayout root;
    public final android.webkit.WebView webView;
    public final ImageView closeButton;

    public WebViewBinding(LinearLayout root, android.webkit.WebView webView, ImageView closeButton) {
        this.root = root;
        this.webView = webView;
        this.closeButton = closeButton;
    }

    /** The add-SIBS-card screen: the provider's page and its close button. */
    public static WebViewBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.add_sibs_card_web_view, null, false);
        // findViewById returns null for an absent id, so webView or closeButton may be null
        // instead of this call throwing. The root must be a LinearLayout, and with no parent it
        // has no layout params until it is added.
        return new WebViewBinding((LinearLayout) root, root.findViewById(R.id.webView), root.findViewById(R.id.closeButton));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
