/*
 * Binds the activity_web_view_info layout: a LinearLayout holding a toolbar, an info text and a
 * WebView. getTvInfo returns the same text view as titleView.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

public final class CardWebBinding implements ViewBinding {
    public final IncludedBinding headerBinding;
    
    public final LinearLayout rootView;
    
    public final TextView titleView;
    
    public final WebView webView;
    
    public CardWebBinding(LinearLayout rootView, IncludedBinding headerBinding, TextView titleView, WebView webView) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.titleView = titleView;
        this.webView = webView;
    }
    
    @Override
    public View getRoot() {
        return this.rootView;
    }

    /** The info text under the toolbar (the web page screen shows or hides it). */
    public TextView getTvInfo() {
        return this.titleView;
    }

    public static CardWebBinding inflate(LayoutInflater inflater) {
        // Always inflates detached with no parent, and offers no option to attach the view.
        return bind(inflater.inflate(R.layout.activity_web_view_info, null, false));
    }

    public static CardWebBinding bind(View view) {
        // findViewById returns null for a missing id instead of throwing, so an absent text or web
        // view is stored as a null field; the root must still be a LinearLayout.
        return new CardWebBinding((LinearLayout) view,
                IncludedBinding.bind(view.findViewById(R.id.web_info_header)),
                (TextView) view.findViewById(R.id.web_info_text),
                (WebView) view.findViewById(R.id.web_info_page));
    }
}
