package app.base

import androidx.viewbinding.ViewBinding
import app.ui.base.AnalyticsHelper

/** Base of RfidFulfilledRequestFragment, which gives its own binding and init. */
abstract class HiltRfidFulfilledRequestFragment<V : ViewBinding> : AnalyticsHelper<V>()
