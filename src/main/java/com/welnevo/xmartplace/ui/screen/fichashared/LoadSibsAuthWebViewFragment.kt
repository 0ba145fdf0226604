/*
 * Shows an HTML page from the navigation arguments in a WebView, with the bottom bar hidden and a
 * back icon that pops the navigation stack.
 */
package com.welnevo.xmartplace.ui.screen.fichashared

import android.annotation.SuppressLint
import android.os.Build
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseBindingFragment
import app.ui.binding.WebPageBinding
import com.welnevo.xmartplace.ui.screen.MActivity
import java.util.Base64
import app.webview.LoadSibsAuthWebViewFragmentArgs

class LoadSibsAuthWebViewFragment : BaseBindingFragment<WebPageBinding>() {

    private val navArgs: LoadSibsAuthWebViewFragmentArgs by navArgs()

    override fun getViewBinding(): WebPageBinding {
        return WebPageBinding.inflate(layoutInflater)
    }

    /**
     * java.util.Base64, used below, exists only from API 26, hence the Android O requirement.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(Build.VERSION_CODES.O)
    override fun init() {
        (requireActivity() as MActivity).setBottomBarVisible(false)

        binding.iconImage.setOnClickListener {
            findNavController().popBackStack()
        }

        val htmlPage = navArgs.html
        binding.webView.settings.setSupportMultipleWindows(true)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = false

        // Encoding the UTF-8 bytes as Base64 lets loadData take the page as it is; as plain text,
        // characters such as '#' or '%' would need percent-encoding.
        val encodedHtml = Base64.getEncoder().encodeToString(htmlPage.toByteArray())

        binding.webView.loadData(encodedHtml, "text/html", "base64")
        // A plain WebViewClient keeps pages the WebView navigates to inside it instead of handing
        // them to another app.
        binding.webView.webViewClient = object : WebViewClient() {
        }
    }

}
