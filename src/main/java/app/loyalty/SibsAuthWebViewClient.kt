package app.loyalty

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/**
 * Client of the web pages the app shows in its own WebViews (terms, SIBS card authorisation, partner
 * sign-up; [mode] tells which screen set it): the links of those pages open in the same WebView.
 */
class SibsAuthWebViewClient @JvmOverloads constructor(val fragment: Fragment, val mode: Int = 0) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = false
}
