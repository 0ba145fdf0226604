/*
 * Error callback for the collaborator detail screen: every invocation hides the loading indicator
 * and reports the same fixed error code.
 */
package app.taldetro

import app.ui.base.AnalyticsNoOpAction
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.responsemodels.base.ErrorResponseV2
import com.welnevo.xmartplace.ui.screen.loyalty.TaldeTroCollaboratorDetailFragment

class TaldeTroErrorHandler(
    val fragment: TaldeTroCollaboratorDetailFragment,
    val kind: Int
) : (Any?) -> Unit
{
    override fun invoke(obj: Any?) {
        // Kind 0 casts its argument to Boolean? and other kinds to ErrorResponseV2?; a non-null
        // value of another type throws ClassCastException before loading is hidden.
        if (kind == 0) {
            val b = obj as Boolean?
            val f = fragment
            f.hideLoading()
            f.showErrorCodes(Error("80001", "", ""), AnalyticsNoOpAction.UNIT_ZERO)
        } else {
            val o = obj as ErrorResponseV2?
            val f = fragment
            f.hideLoading()
            f.showErrorCodes(Error("80001", "", ""), AnalyticsNoOpAction.UNIT_ZERO)
        }
    }
}
