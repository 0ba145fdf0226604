/*
 * Opens a page in a WebView, taking its url and title from navigation arguments, with the bottom
 * bar hidden and a SibsAuthWebViewClient installed as the client.
 */
package com.welnevo.xmartplace.ui.screen.collaborator

import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.ui.binding.LinearWebViewBinding
import app.loyalty.SibsAuthWebViewClient
import app.ui.base.AnalyticsHelper
import ui.carrefour.CollabWebViewArgs
import com.welnevo.xmartplace.ui.screen.MActivity

class WebViewAddCollabFragment : AnalyticsHelper<LinearWebViewBinding>() {

    override fun getViewBinding(): ViewBinding {
        return LinearWebViewBinding.inflate(layoutInflater)
    }

    override fun init() {
        (requireActivity() as MActivity).setBottomBarVisible(false)

        // navArgs reads lazily from the fragment's arguments bundle, so it must be accessed after
        // those arguments are set.
        val args: CollabWebViewArgs by navArgs()
        val url = args.url
        val extra= args.extra
        val title = args.title
        args
        binding.includedBinding.titleView.text = title

        // Multiple windows are supported and JavaScript runs, but scripts may not open new windows
        // on their own.
        binding.webView.settings.setSupportMultipleWindows(true)
        binding.webView.settings.javaScriptEnabled =true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically =false

        binding.webView.loadUrl(url)
        binding.webView.webViewClient = SibsAuthWebViewClient(this, 3)
    }
}
