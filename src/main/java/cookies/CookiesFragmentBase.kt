package cookies

import androidx.viewbinding.ViewBinding
import app.ui.base.AnalyticsHelper

/** Base of GestionCookiesFragment (the cookie settings screen), which gives its binding and init. */
abstract class CookiesFragmentBase<V : ViewBinding> : AnalyticsHelper<V>()
