/*
 * Shows the same WebData payload as WebViewInfoActivity, but on a Compose-enabled layout. It sets
 * the header title, paints the web view background with a fixed color resource and renders the
 * R.string.gracias text in bold in the Compose view. It then loads the content with the same web
 * settings and loading rules. Unlike the other screen it never reads showInfo, and its web view
 * client receives the flag 1.
 */
package com.welnevo.xmartplace.ui.screen.webviewinfo

import android.webkit.WebSettings
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.viewbinding.ViewBinding
import app.text.AnalyticsTextUtils
import app.ui.base.BaseActivity
import com.welnevo.xmartplace.R
import app.ui.binding.CardWebComposeBinding
import androidx.core.content.ContextCompat
import webview.PaymentWebViewClient

class WebViewInfoSubsActivity : BaseActivity<CardWebComposeBinding>() {

    override fun createBinding(): CardWebComposeBinding {
        return CardWebComposeBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        val window = window
        window?.statusBarColor = ContextCompat.getColor(this, R.color.transparentColor)
        // Without the extra the screen cancels and returns before any view is touched.
        val webData = intent.getSerializableExtra("serializable_data") as WebData?
        if (webData == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        webData.title?.let {
            (binding as CardWebComposeBinding).headerBinding.titleText.text = it
        }


        (binding as CardWebComposeBinding).webView.setBackgroundColor(
            this.getColor(R.color.storage_list_section_title_text_color)
        )
        (binding as CardWebComposeBinding).composeView.setContent({
            Content()
        })

        with((binding as CardWebComposeBinding).webView.settings) {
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
        // modoData always treats data as HTML, even when it starts with https; a null data leaves
        // the web view empty.
        if (webData.modoData) {
            webData.data?.also {
                (binding as CardWebComposeBinding).webView.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
            }
        } else {
            // The data is appended as-is to the viewer address, so the PDF is rendered by that
            // external viewer page rather than by the web view directly.
            if (webData.showPDF) {
                val url = "https://docs.google.com/gview?embedded=true&url=" + webData.data
                (binding as CardWebComposeBinding).webView.loadUrl(url);
            } else {
                webData.data?.apply {
                    if (this.startsWith("https")) {
                        (binding as CardWebComposeBinding).webView.loadUrl(this)
                    } else {
                        (binding as CardWebComposeBinding).webView.loadDataWithBaseURL(null, this, "text/html", "UTF-8", null)
                    }
                }
            }
        }
        (binding as CardWebComposeBinding).webView.webViewClient = PaymentWebViewClient(
            this,
            webData,
            1
        )
    }

    @Composable
    private fun Content() {
        // Font size and padding both pass base values (16 and 24) through AnalyticsTextUtils.scale
        // before becoming sp and dp.
        Text(
            text = stringResource(R.string.gracias),
            fontFamily = FontHelper.getBoldFontFamily(),
            fontSize = AnalyticsTextUtils.scale(16).sp,
            color = colorResource(R.color.xp_main_black),
            modifier = Modifier.padding(AnalyticsTextUtils.scale(24).dp)
        )
    }
}
