package ui.carrefour

import android.os.Bundle
import androidx.navigation.NavArgs

/** The partner sign-up web page's arguments (WebViewAddCollabFragment): the page, an extra value and the bar's title. */
class CollabWebViewArgs(val url: String, val extra: String?, val title: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CollabWebViewArgs {
            bundle.classLoader = CollabWebViewArgs::class.java.classLoader
            val url = requireNotNull(bundle.getString("url")) { "Required argument \"url\" is missing" }
            return CollabWebViewArgs(url, bundle.getString("extra"), bundle.getString("title"))
        }
    }
}
