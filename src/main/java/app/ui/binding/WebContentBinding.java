/*
 * Wraps a LinearLayout holding one WebView; inflate inflates the layout without a parent and
 * passes the view to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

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

    public static WebContentBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's XML layout_ attributes are dropped and the view is
        // attached nowhere, so the caller must add it.
        return bind(inflater.inflate(R.layout.web_content, null, false));
    }

    public static WebContentBinding bind(View root) {
        return new WebContentBinding((LinearLayout) root, root.requireViewById(R.id.webView));
    }
}
