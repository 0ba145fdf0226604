package app.base

import androidx.viewbinding.ViewBinding
import app.ui.base.AnalyticsHelper
import app.ui.binding.HeaderBinding

/** Base of RfidBlockedFragment: the screen is the header layout (HeaderBinding). */
abstract class HiltRfidBlockedFragment<V : ViewBinding> : AnalyticsHelper<V>() {
    override fun getViewBinding(): ViewBinding = HeaderBinding.inflate(layoutInflater)
}
