/*
 * Chrome client whose progress callback has an empty body, so load progress triggers nothing.
 */
package app.web2;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class ProgressChromeClient extends WebChromeClient {
    @Override
    public final void onProgressChanged(WebView view, int progress) {
    }
}
