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
    // The info text under the name the web screen reads it by
    public final TextView tvInfo;
    
    public final WebView webView;
    
    public CardWebBinding(LinearLayout rootView, IncludeToolbarBinding headerBinding, TextView titleView, WebView webView) {
        this.tvInfo = titleView;
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.titleView = titleView;
        this.webView = webView;
    }
    
    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static CardWebBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardWebBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(com.welnevo.xmartplace.R.layout.activity_web_view_info, parent, attachToParent));
    }

    /** Binds res/layout/activity_web_view_info.xml. */
    public static CardWebBinding bind(View root) {
        return new CardWebBinding((android.widget.LinearLayout) root,
                IncludeToolbarBinding.bind(root.requireViewById(com.welnevo.xmartplace.R.id.headerBinding)),
                root.requireViewById(com.welnevo.xmartplace.R.id.titleView),
                root.requireViewById(com.welnevo.xmartplace.R.id.webView));
    }
}
