/*
 * Drives a loading indicator for a WebView hosted in one of two activities, chosen by type: 0
 * means WebViewInfoActivity and 1 means WebViewInfoSubsActivity. Each page start shows the
 * indicator, and each page finish or error hides it. When the supplied WebData has showPDF set, a
 * finished page with an empty title is reloaded and automatic image loading is switched on. For
 * any other type, every callback does nothing, not even the WebViewClient default.
 */
package webview

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.base.BaseActivity
import com.welnevo.xmartplace.ui.screen.webviewinfo.WebData
import com.welnevo.xmartplace.ui.screen.webviewinfo.WebViewInfoActivity
import com.welnevo.xmartplace.ui.screen.webviewinfo.WebViewInfoSubsActivity

class PaymentWebViewClient : WebViewClient{

    /**
     * Starts at -1, but the only constructor overwrites it. It must match the activity's class, or
     * the casts below throw ClassCastException.
     */
    private var type = -1
    private var activity: BaseActivity<*>? = null
    private var webDataSubs: WebData? = null

    constructor(activity: BaseActivity<*>, webData: WebData, type: Int){
        this.type = type
        this.activity = activity
        this.webDataSubs = webData
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when(type){
            0 -> {
                (activity as WebViewInfoActivity).showLoading()
                super.onPageStarted(view, url, favicon)
            }
            1 -> {
                (activity as WebViewInfoSubsActivity).showLoading()
                super.onPageStarted(view, url, favicon)
            }
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        when(type){
            0 -> {
                // The reload on an empty title happens only when showPDF is set, while hideLoading
                // below runs either way.
                if(webDataSubs!!.showPDF){

                    if (view != null) {
                        if (view.title.equals("") && view != null){
                            view?.reload()
                        }
                        view?.settings?.let {
                            view.settings.loadsImagesAutomatically = true
                        }
                    }
                }
                (activity as WebViewInfoActivity).hideLoading()

                super.onPageFinished(view, url)
            }
            1 -> {
                if(webDataSubs!!.showPDF){

                    if (view != null) {
                        if (view.title.equals("") && view != null){
                            view?.reload()
                        }
                        view?.settings?.let {
                            view.settings.loadsImagesAutomatically = true
                        }
                    }
                }
                (activity as WebViewInfoSubsActivity).hideLoading()

                super.onPageFinished(view, url)
            }
        }
    }

    /**
     * Only the request-based overload is overridden here. Loading is hidden so the indicator does
     * not stay up after a failed load.
     */
    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ){
        when(type) {
            0 -> {
                (activity as WebViewInfoActivity).hideLoading()
                super.onReceivedError(view, request, error)
            }
            1 -> {
                (activity as WebViewInfoSubsActivity).hideLoading()
                super.onReceivedError(view, request, error)
            }
        }
    }
}
