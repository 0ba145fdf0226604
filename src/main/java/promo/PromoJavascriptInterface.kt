package promo

import android.webkit.JavascriptInterface
import androidx.lifecycle.lifecycleScope
import app.promo.CoolTabsLoadContinuation
import com.welnevo.xmartplace.new_architecture.features.promotions.presentation.CoolTabsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * What the cool tabs page may call as "Android": closing it takes the user back to the screen that
 * opened it (on the main thread, where the page's call does not run).
 */
class PromoJavascriptInterface(val fragment: CoolTabsFragment) {
    @Suppress("UNCHECKED_CAST")
    @JavascriptInterface
    fun close() {
        fragment.lifecycleScope.launch(block = CoolTabsLoadContinuation(fragment, null) as suspend CoroutineScope.() -> Unit)
    }
}
