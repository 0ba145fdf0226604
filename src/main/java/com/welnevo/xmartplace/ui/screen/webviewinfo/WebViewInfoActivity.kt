/*
 * Displays a WebData payload received as an intent extra. The title goes into the header, and the
 * info text is hidden when showInfo is false. The content is loaded as inline HTML, through a
 * document viewer for PDFs, or as a direct URL. PaymentWebViewClient is given the payload and the
 * flag 0.
 */
package com.welnevo.xmartplace.ui.screen.webviewinfo

import android.webkit.WebSettings
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseActivity
import com.welnevo.xmartplace.R
import app.ui.binding.CardWebBinding
import app.dialog.hideView
import androidx.core.content.ContextCompat
import webview.PaymentWebViewClient

/**
 * Activity showing web view information
 */
class WebViewInfoActivity : BaseActivity<CardWebBinding>() {

    override fun createBinding(): CardWebBinding {
        return CardWebBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        val window = window
        window?.statusBarColor = ContextCompat.getColor(this, R.color.transparentColor)
        // A missing extra cancels the screen; the return stops setup from touching the views.
        val webData = intent.getSerializableExtra("serializable_data") as WebData?
        if (webData == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        webData.title?.let {
            (binding as CardWebBinding).headerBinding.titleText.text = it
        }
        if (!webData.showInfo) {
            hideView((binding as CardWebBinding).tvInfo)
        }

        // JavaScript and DOM storage are on, and file access and geolocation are off. Zoom works
        // by pinch without on-screen buttons, and the cache is bypassed on every load.
        with((binding as CardWebBinding).webView.settings) {
            setSupportMultipleWindows(true);
            loadWithOverviewMode = true
            setSupportZoom(true);
            builtInZoomControls = true
            displayZoomControls = false
            allowFileAccess = false
            setGeolocationEnabled(false)
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE;
            javaScriptEnabled = true;
            javaScriptCanOpenWindowsAutomatically = false;
        }
        if (webData.modoData) {
            webData.data?.also {
                (binding as CardWebBinding).webView.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
            }
        } else {
            if (webData.showPDF) {
                val url = "https://docs.google.com/gview?embedded=true&url=" + webData.data
                (binding as CardWebBinding).webView.loadUrl(url);
            } else {
                webData.data?.apply {
                    // Only content starting with https is loaded as a URL; anything else, such as
                    // an http address or a fragment like <p>Hi</p>, is rendered as HTML markup.
                    if (this.startsWith("https")) {
                        (binding as CardWebBinding).webView.loadUrl(this)
                    } else {
                        (binding as CardWebBinding).webView.loadDataWithBaseURL(null, this, "text/html", "UTF-8", null)
                    }
                }
            }
        }
        (binding as CardWebBinding).webView.webViewClient = PaymentWebViewClient(this, webData, 0)
    }
}
