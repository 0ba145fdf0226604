package app.loyalty

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.welnevo.xmartplace.ui.screen.webautoricecard.WebAutoriceCardFragment

/**
 * Keeps the pages of the card authorisation (and the other embedded pages) inside the WebView.
 * For the card authorisation screen, a page whose address carries the payment provider's result
 * ("result", with "ref" and "mac" on success) finishes the flow: result -1 is approved, any other
 * result is refused.
 */
class SibsAuthWebViewClient(private val owner: Fragment, private val kind: Int = 0) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        checkResult(request?.url)
        return false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (url != null) checkResult(Uri.parse(url))
    }

    private fun checkResult(uri: Uri?) {
        val fragment = owner as? WebAutoriceCardFragment ?: return
        val result = uri?.takeIf { it.isHierarchical }?.getQueryParameter("result") ?: return
        if (result == "-1") {
            WebAutoriceCardFragment.onFinalizeOk(fragment, uri.getQueryParameter("ref").orEmpty(), uri.getQueryParameter("mac").orEmpty())
        } else {
            WebAutoriceCardFragment.onFinalizeKo(fragment)
        }
    }
}
