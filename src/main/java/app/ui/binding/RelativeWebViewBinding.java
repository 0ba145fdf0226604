/*
 * Wraps the fragment_web_autorice_card layout: a RelativeLayout root and one WebView, found by id
 * in inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

public final class RelativeWebViewBinding implements ViewBinding {
    public final RelativeLayout root;
    public final WebView webView;
    
    /** The card authorisation screen's layout. */
    public static RelativeWebViewBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_web_autorice_card, null, false);
        // The root cast needs a RelativeLayout. findViewById returns null for an absent id, so
        // webView may be null instead of failing here.
        return new RelativeWebViewBinding((RelativeLayout) root, root.findViewById(R.id.webView));
    }

    /**
     * Stores both arguments unchanged.
     */
    public RelativeWebViewBinding(RelativeLayout root, WebView webView) {
        this.root = root;
        this.webView = webView;
    }
    
    @Override
    public View getRoot() {
        return root;
    }
}
