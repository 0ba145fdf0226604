// The rest of PaymentWebViewClient.kt: its type 2 (the password-change payment page: a progress dialog and
// CambiarContrasenaFragment, which the first commit doesn't hold), line for line as the first commit has it
// (imports and fields first, then the constructor, the else branches of onPageStarted, onPageFinished and
// onReceivedError, shouldOverrideUrlLoading and checkPaymentResult). Nothing creates type 2: only the web-view
// info activities (types 0 and 1) do. It goes back with that screen.

import android.net.Uri
import app.dialog.openHome
import app.ui.base.AnalyticsNoOpAction
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.cambiarcontrasena.CambiarContrasenaFragment
import modules.AppModule
import app.ui2.NavigationHelper
import ui.dialog.ProgressDialog
import writer.AppPreferences
    private var dialog: ProgressDialog? = null
    private var fragment: CambiarContrasenaFragment? = null
    constructor(dialog: ProgressDialog, fragment: CambiarContrasenaFragment){
        this.type = 2
        this.dialog = dialog
        this.fragment = fragment
    }

            else -> {
                dialog?.show()
                checkPaymentResult(url)
                super.onPageStarted(view, url, favicon)
            }
            else -> {
                dialog?.dismiss()
                super.onPageFinished(view, url)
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
        // Only the answer page on the app's API host, where the payment page sends it, approves.
        val home = Uri.parse(AppModule.baseUrl(fragment!!.requireContext()))
        if(!url.isNullOrEmpty() && url.contains("nbResponse=Aprobado") && Uri.parse(url).let { it.scheme == home.scheme && it.authority == home.authority }){
            AppPreferences.putString("edocnipresu", fragment!!.newPasswordKey)
            (fragment!!.requireActivity() as MActivity).openHome(8)
            NavigationHelper.findNavController(fragment!!).popBackStack()
        } else if (!url.isNullOrEmpty() && url.contains("nbResponse=Rechazado")){
            fragment!!.showError("", AnalyticsNoOpAction)
        }else if(url.isNullOrEmpty()){
            fragment!!.showError("", AnalyticsNoOpAction)
        }
    }

            else -> {
                fragment!!.showError("", AnalyticsNoOpAction)
            }
