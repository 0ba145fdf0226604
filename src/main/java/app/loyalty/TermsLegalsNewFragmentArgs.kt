package app.loyalty

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the terms screen, as ActionLoyaltyToTermsLegals and TermsLegalsNavArgs put them:
 * a required title, and the page to show as a url or as inline HTML ("htmlContent").
 */
data class TermsLegalsNewFragmentArgs(val title: String, val url: String?, val html: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TermsLegalsNewFragmentArgs {
            bundle.classLoader = TermsLegalsNewFragmentArgs::class.java.classLoader
            val title = requireNotNull(bundle.getString("title")) { "Required argument \"title\" is missing or null" }
            return TermsLegalsNewFragmentArgs(title, bundle.getString("url"), bundle.getString("htmlContent"))
        }
    }
}
