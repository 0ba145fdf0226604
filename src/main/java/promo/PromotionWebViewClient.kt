package promo

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/**
 * The promotion description's web view: a link tapped in the description opens outside the app,
 * so the description itself stays on screen.
 */
class PromotionWebViewClient(val fragment: Fragment) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(request.url.toString())))
        return true
    }
}
