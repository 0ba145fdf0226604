/*
 * Fragment whose view is an inflated LoadingStateBinding and whose init does nothing; both
 * overrides are final.
 */
package app.payment.methods

import app.ui.base.AnalyticsHelper
import app.ui.binding.LoadingStateBinding

open class LayoutBindingFragment : AnalyticsHelper<LoadingStateBinding>() {
    public final override fun init() {
    }

    public final override fun getViewBinding(): LoadingStateBinding {
        return LoadingStateBinding.inflate(layoutInflater)
    }
}
