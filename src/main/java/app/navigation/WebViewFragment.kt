/*
 * Displays a WebViewContent taken from the fragment arguments: onCreate reads it, then
 * onCreateView builds a full-screen WebView with JavaScript enabled and loads the URL, the HTML,
 * or both.
 */
package app.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment

class WebViewFragment : Fragment() {
    private var content: WebViewContent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments or this key are missing, content stays null and the WebView is left
        // empty.
        content = arguments?.getParcelable("webViewContent")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = WebView(requireContext()).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        settings.javaScriptEnabled = true
        content?.apply {
            url?.let { loadUrl(it) }
            // When both fields are set, this HTML load is issued after loadUrl.
            htmlContent?.let { loadDataWithBaseURL(null, it, "text/html", "UTF-8", null) }
        }
    }
}
