package threeds

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import com.welnevo.xmartplace.ui.screen.webservice3ds.ThreeDSActivity

/**
 * Client of the 3-D Secure page: the bank's answer page (nbResponse=Aprobado or Rechazado, as the
 * payment pages' client reads it) closes the activity with that outcome.
 */
class ThreeDSWebViewClient : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        val activity = view?.context as? ThreeDSActivity
        when {
            url == null || activity == null -> Unit
            url.contains("nbResponse=Aprobado") -> activity.finishWithResult(true)
            url.contains("nbResponse=Rechazado") -> activity.finishWithResult(false)
        }
        super.onPageStarted(view, url, favicon)
    }
}
