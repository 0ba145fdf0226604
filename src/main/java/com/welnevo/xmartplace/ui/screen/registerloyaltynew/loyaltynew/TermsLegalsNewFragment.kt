/*
 * Shows a legal page in a WebView, filled from navigation arguments: a remote URL when one is
 * given, otherwise inline HTML. init sets up the toolbar with a close button instead of back and
 * sends a screen view only for the privacy policy. It then puts an accept button in the Compose
 * area, loads the page, and attaches the web client and touch listener. The toolbar close and the
 * accept button both leave through the activity's back handling, so the screen has no result of
 * its own.
 */
package com.welnevo.xmartplace.ui.screen.registerloyaltynew.loyaltynew

import android.webkit.WebView
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.ui2.SubscriptionButtons
import androidx.navigation.fragment.navArgs
import app.dialog.hideView
import app.dialog.showView
import app.loyalty.InjectedTermsFragment
import app.loyalty.InterceptTouchListener
import app.loyalty.SibsAuthWebViewClient
import app.loyalty.TermsLegalsNewFragmentArgs
import app.ui.binding.TermsLegalsNewBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.ScreenModel

class TermsLegalsNewFragment : InjectedTermsFragment<TermsLegalsNewBinding>() {
    /**
     * title is always shown in the toolbar; url and html are both nullable, and at most one of
     * them is loaded.
     */
    val args: TermsLegalsNewFragmentArgs by navArgs()
    /**
     * Assigned at the start of init; reading it before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webViewTermsGow: WebView

    override fun init() {
        webViewTermsGow = binding.webViewTermsGow
        // JavaScript is on so the page's scripts run, but scripts may not open new windows by
        // themselves.
        webViewTermsGow.settings.javaScriptEnabled = true
        webViewTermsGow.settings.javaScriptCanOpenWindowsAutomatically = false


        binding.include.btnActionBack.hideView()
        binding.include.btnActionClose.showView()
        binding.include.btnActionClose.setOnClickListener { requireActivity().onBackPressed() }
        binding.include.labelText.text =args.title
        // Compares against the string resource in the current locale, so the event fires only when
        // the caller passed exactly that localized text; a terms title, for example, sends no
        // screen event.
        if(args.title == getString(R.string.privacy_policy)) {
            setupScreenAnalytics(
                ScreenModel(
                    "si",
                    "gow/registro/politica_de_privacidad",
                    "fragment",
                    "registro - politica de privacidad",
                    "registro",
                    "politica de privacidad"
                )
            )
        }

        binding.composeView.setContent {
            BottomContent()
        }
        // Prefer the remote URL; fall back to inline HTML content
        args.url?.let {
            webViewTermsGow.loadUrl(it)
        } ?: args.html?.let {
            webViewTermsGow.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
        }

        // The client receives this fragment.
        webViewTermsGow.webViewClient = SibsAuthWebViewClient(this)
        webViewTermsGow.setOnTouchListener(InterceptTouchListener())
    }

    override fun getViewBinding() = TermsLegalsNewBinding.inflate(layoutInflater)

    /** The button under the page: it closes the screen, as the toolbar's close does. */
    @Composable
    private fun BottomContent() {
        SubscriptionButtons.StyledButton(
            text = getString(R.string.accept),
            style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
            onClick = { requireActivity().onBackPressed() },
            modifier = Modifier.padding(16.dp),
        )
    }
}
