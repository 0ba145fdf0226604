package threeds

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import com.welnevo.xmartplace.ui.screen.webservice3ds.ThreeDSActivity
import modules.AppModule

/**
 * Client of the 3-D Secure page: the bank's answer page on the app's API host (nbResponse=Aprobado
 * or Rechazado, as the payment pages' client reads it) closes the activity with that outcome.
 */
class ThreeDSWebViewClient : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        val activity = view?.context as? ThreeDSActivity
        val home = activity?.let { Uri.parse(AppModule.baseUrl(it)) }
        when {
            url == null || activity == null || Uri.parse(url).let { it.scheme != home?.scheme || it.authority != home?.authority } -> Unit
            url.contains("nbResponse=Aprobado") -> activity.finishWithResult(true)
            url.contains("nbResponse=Rechazado") -> activity.finishWithResult(false)
        }
        super.onPageStarted(view, url, favicon)
    }
}
