/*
 * Shows a promotion web page in a full-screen WebView. On init it hides the activity's bottom bar,
 * paints the status bar black and shows the loading state. It then loads the URL from the
 * navigation arguments with JavaScript enabled and a script bridge attached.
 */
package com.welnevo.xmartplace.new_architecture.features.promotions.presentation

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import app.ui.binding.WebContentBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.MActivity
import app.loyalty.SibsAuthWebViewClient
import promo.CoolTabsFragmentArgs
import app.promo.CoolTabsFragmentBase
import promo.PromoJavascriptInterface

class CoolTabsFragment : CoolTabsFragmentBase<WebContentBinding>() {

    /**
     * Generated argument holder, read lazily from the fragment's arguments bundle; only its url is
     * used.
     */
    val navArgs: CoolTabsFragmentArgs by navArgs()

    // ── Binding ──────────────────────────────────────────────────────────────

    override fun getViewBinding(): WebContentBinding =
        WebContentBinding.inflate(layoutInflater)

    // ── Init ─────────────────────────────────────────────────────────────────

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    override fun init() {
        (requireActivity() as MActivity).setBottomBarVisible(false)
        // The safe call skips the colour change when the activity returns no window.
        requireActivity().window?.let {
            it.statusBarColor = ContextCompat.getColor(requireContext(), R.color.black)
        }
        showLoading()

        val promoUrl = navArgs.url

        binding.webView.apply {
            // Multiple-window support is reported to the page, but scripts may not open windows
            // automatically.
            settings.setSupportMultipleWindows(true)
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = false
            loadUrl(promoUrl)
            webViewClient = SibsAuthWebViewClient(this@CoolTabsFragment, 4)
            // Exposes a PromoJavascriptInterface built around this fragment to page scripts under
            // the global name Android.
            addJavascriptInterface(PromoJavascriptInterface(this@CoolTabsFragment), "Android")
        }
    }

}
