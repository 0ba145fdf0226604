/*
 * Shows a card-authorisation page in a WebView, loaded from a URL or from base64 HTML, with
 * SibsAuthWebViewClient attached. The companion's onFinalizeOk and onFinalizeKo record the
 * outcome. If the fragment is visible and resumed, they act at once; otherwise they set a pending
 * flag that onResume acts on. Success sends resultBundle under request key "6986" and pops the
 * back stack. Failure sends a fixed bundle under the same key and pops. init also turns off the
 * secure screen and hides the bottom bar.
 */
package com.welnevo.xmartplace.ui.screen.webautoricecard

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.base.AnalyticsHelper
import app.ui.binding.RelativeWebViewBinding
import app.card.options.FragmentBackCallback
import app.web.WebCardFragmentArgs
import com.welnevo.xmartplace.ui.screen.MActivity
import androidx.fragment.app.setFragmentResult
import logging.LoggerHolder
import app.loyalty.SibsAuthWebViewClient

@Suppress("unused")
class WebAutoriceCardFragment : AnalyticsHelper<RelativeWebViewBinding>() {
    private var url: String? = null
    private var base64Data: Boolean = false
    /**
     * Filled only by onFinalizeOk; completeFlow does nothing while it is null.
     */
    private var resultBundle: Bundle? = null
    // Set when a result arrives while the fragment is not visible and resumed; delivered in onResume
    private var pendingSuccess: Boolean = false
    private var pendingFailure: Boolean = false

    companion object {

        /**
         * Stores ref, stores transactionId under the key "mac" and sets "result" to "-1" before
         * any delivery.
         */
        fun onFinalizeOk(w: WebAutoriceCardFragment, ref: String, transactionId: String) {
            LoggerHolder.logger.d("depuro", "finalize ok")
            w.resultBundle = Bundle()
            w.resultBundle?.putString("ref", ref)
            w.resultBundle?.putString("mac", transactionId)
            w.resultBundle?.putString("result", "-1")
            LoggerHolder.logger.log()
            if ((w.isVisible && w.isResumed)) {
                w.completeFlow()
            } else {
                w.pendingSuccess = true
            }
        }

        /**
         * Failure carries no payload, so resultBundle is left as it was.
         */
        fun onFinalizeKo(w: WebAutoriceCardFragment) {
            LoggerHolder.logger.d("depuro", "finalize koo")
            if ((w.isVisible && w.isResumed)) {
                w.returnResult()
            } else {
                w.pendingFailure = true
            }
        }
    }

    fun completeFlow() {
        LoggerHolder.logger.log()
        resultBundle?.let {
            setFragmentResult("6986", it)

            // The pop happens only while visible and resumed, and only that path clears
            // pendingSuccess.
            if (isVisible && isResumed) {
                pendingSuccess = false
                this.findNavController().popBackStack()
            }
        }
    }

    override fun getViewBinding() = RelativeWebViewBinding.inflate(layoutInflater)

    @SuppressLint("SetJavaScriptEnabled")
    override fun init() {
        (requireActivity() as MActivity).setSecureScreen(false)
        (requireActivity() as MActivity).setBottomBarVisible(false)
        val args: WebCardFragmentArgs by navArgs()
        url = args.url
        base64Data = args.isBase64
        // With no URL the fragment navigates up. The later url?.let then loads nothing.
        if (url == null) {
            findNavController().navigateUp()
        }
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, FragmentBackCallback(
                this, 6
            )
        )
        // JavaScript runs, but pages cannot open new windows on their own.
        binding.webView.settings.setSupportMultipleWindows(true)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = false
        binding.webView.webViewClient = SibsAuthWebViewClient(this)
        url?.let {
            if (base64Data) {
                // With the "base64" encoding, the URL argument must hold the base64-encoded HTML
                // itself.
                binding.webView.loadData(it, "text/html; charset=utf-8", "base64")
            } else {
                binding.webView.loadUrl(it)
            }
        }
    }

    override fun onDestroy() {
        LoggerHolder.logger.log()
        super.onDestroy()
    }

    override fun onPause() {
        LoggerHolder.logger.log()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        LoggerHolder.logger.log("onresume webautorice, setAfterBackground $pendingSuccess $pendingFailure")
        // If both flags are set, success takes priority over failure.
        if (pendingSuccess) {
            completeFlow()
        } else if (pendingFailure) {
            returnResult()
        }
    }

    fun returnResult() {
        LoggerHolder.logger.log()
        Intent().putExtra("serializable_data", true)
        // The bundle maps key "0" to the value "result".
        setFragmentResult("6986", bundleOf("0" to "result"))
        this.findNavController().popBackStack()
    }
}
