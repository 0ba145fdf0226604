package app.loyalty

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.ui.base.LoadingView
import com.welnevo.xmartplace.ui.screen.webautoricecard.WebAutoriceCardFragment
import modules.AppModule

/**
 * Client of the web pages the app shows in its own WebViews (terms, SIBS card authorisation, partner
 * sign-up; [mode] tells which screen set it): the links of those pages open in the same WebView, the
 * screen's loading ends with the page, and on the card authorisation screen the payment page's
 * return address on the app's API host (nbResponse=Aprobado or Rechazado, as the payment pages'
 * client reads it) ends the authorisation with that outcome.
 */
class SibsAuthWebViewClient @JvmOverloads constructor(val fragment: Fragment, val mode: Int = 0) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = false

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        val screen = fragment as? WebAutoriceCardFragment
        // Data pages (loaded inline) have no query; only an address of the app's API host, where the
        // payment pages send their answer, can be the return one.
        val home = view?.let { Uri.parse(AppModule.baseUrl(it.context)) }
        val answer = url?.let { Uri.parse(it) }?.takeIf { it.isHierarchical && home != null && it.scheme == home.scheme && it.authority == home.authority }
        if (screen != null && answer != null) {
            when (answer.getQueryParameter("nbResponse")) {
                "Aprobado" -> WebAutoriceCardFragment.onFinalizeOk(screen, answer.getQueryParameter("ref").orEmpty(), answer.getQueryParameter("transaction").orEmpty())
                "Rechazado" -> WebAutoriceCardFragment.onFinalizeKo(screen)
            }
        }
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        (fragment as? LoadingView)?.hideLoading()
        super.onPageFinished(view, url)
    }
}
