/*
 * Binds a page layout holding an icon and a WebView inside a LinearLayout. inflate inflates it
 * with no parent and calls bind. bind uses findViewById, so a missing id leaves its field null
 * instead of throwing, while a root that is not a LinearLayout fails the cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import com.welnevo.xmartplace.R;

public final class WebPageBinding implements ViewBinding {
    public final ImageView iconImage;
    public final LinearLayout rootLayout;
    public final WebView webView;

    public WebPageBinding(final LinearLayout rootLayout, final ImageView iconImage, final WebView webView) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.webView = webView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static WebPageBinding bind(View view) {
        return new WebPageBinding((LinearLayout) view, view.findViewById(R.id.iconImage), view.findViewById(R.id.webView));
    }

    public static WebPageBinding inflate(LayoutInflater inflater) {
        // The inflated root is not attached; the caller adds it to a container.
        return bind(inflater.inflate(R.layout.web_page, null, false));
    }
}
