package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View holder for a card with a header include, a title and a WebView. c() returns the root.
 */
public final class CardWebBinding implements ViewBinding {
    public final IncludeToolbarBinding headerBinding;
    
    public final LinearLayout rootView;
    
    public final TextView titleView;
    
    public final WebView webView;
    
    public CardWebBinding(LinearLayout rootView, IncludeToolbarBinding headerBinding, TextView titleView, WebView webView) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.titleView = titleView;
        this.webView = webView;
    }
    
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
