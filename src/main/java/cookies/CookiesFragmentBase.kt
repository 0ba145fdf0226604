package cookies

import androidx.viewbinding.ViewBinding
import app.ui.base.AnalyticsHelper
import com.welnevo.xmartplace.ui.screen.gestioncookies.GestionCookiesFragment

/** Base of GestionCookiesFragment (the cookie settings screen), which gives its binding and init. */
abstract class CookiesFragmentBase<V : ViewBinding> : AnalyticsHelper<V>() {
    /** A value the screen waited for has come: the loader goes, and kind 1 (the cookie conditions) fills the list. */
    fun success(value: Any?, kind: Int) {
        hideLoading()
        if (kind == 1) CookiesFragmentCallback(this as GestionCookiesFragment, 0)(value)
    }
}
