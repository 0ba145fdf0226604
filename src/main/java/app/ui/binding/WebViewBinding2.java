/*
 * Groups a LinearLayout root with an ImageView and a WebView. With no inflate or bind, the caller
 * must find the views and pass them to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class WebViewBinding2 implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView imageView;

  public final WebView webView;

  public WebViewBinding2(LinearLayout rootView, ImageView imageView,
      WebView webView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.webView = webView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
