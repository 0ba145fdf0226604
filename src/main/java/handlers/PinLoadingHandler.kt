package handlers

import app.ui.base.AnalyticsHelper
import app.ui.base.AnalyticsNoOpAction
import com.welnevo.xmartplace.api.models.error.Error

/** A screen's load failed (kind 16: the consent screen's terms): the loader hides and the shared error (80001) shows. */
class PinLoadingHandler(private val fragment: AnalyticsHelper<*>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        fragment.hideLoading()
        fragment.showErrorCodes(Error("80001", "", ""), AnalyticsNoOpAction.UNIT_ONE)
    }
}
