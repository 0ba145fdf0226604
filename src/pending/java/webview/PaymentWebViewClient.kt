package webview

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.dialog.openHome
import app.ui.base.AnalyticsNoOpAction
import app.ui.base.BaseActivity
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.cambiarcontrasena.CambiarContrasenaFragment
import com.welnevo.xmartplace.ui.screen.webviewinfo.WebData
import com.welnevo.xmartplace.ui.screen.webviewinfo.WebViewInfoActivity
import com.welnevo.xmartplace.ui.screen.webviewinfo.WebViewInfoSubsActivity
import app.ui2.NavigationHelper
import android.app.ProgressDialog
import writer.AppPreferences

class PaymentWebViewClient : WebViewClient{

    private var type = -1
    private var dialog: ProgressDialog? = null
    private var activity: BaseActivity<*>? = null
    private var webDataSubs: WebData? = null
    private var fragment: CambiarContrasenaFragment? = null

    constructor(dialog: ProgressDialog, fragment: CambiarContrasenaFragment){
        this.type = 2
        this.dialog = dialog
        this.fragment = fragment
    }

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
            else -> {
                dialog?.show()
                checkPaymentResult(url)
                super.onPageStarted(view, url, favicon)
            }
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        when(type){
            0 -> {
                if(webDataSubs!!.isShowPDF){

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
                if(webDataSubs!!.isShowPDF){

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
            else -> {
                dialog?.dismiss()
                super.onPageFinished(view, url)
            }
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        when(type){
            2 -> {
                checkPaymentResult(request?.url.toString())
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    fun checkPaymentResult(url: String?){
        if(!url.isNullOrEmpty() && url.contains("nbResponse=Aprobado")){
            AppPreferences.putString("edocnipresu", fragment!!.newPasswordKey)
            (fragment!!.requireActivity() as MActivity).openHome(8)
            NavigationHelper.findNavController(fragment!!).popBackStack()
        } else if (!url.isNullOrEmpty() && url.contains("nbResponse=Rechazado")){
            fragment!!.showError("", AnalyticsNoOpAction)
        }else if(url.isNullOrEmpty()){
            fragment!!.showError("", AnalyticsNoOpAction)
        }
    }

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
            else -> {
                fragment!!.showError("", AnalyticsNoOpAction)
            }
        }
    }
}
