package errors

import app.ui.base.AnalyticsHelper
import app.ui.base.AnalyticsNoOpAction
import com.welnevo.xmartplace.api.models.error.Error

/** The shared error dialog for [error] over [fragment] (as the register consent screen's load failure shows it). */
fun showError(fragment: AnalyticsHelper<*>, error: Error) =
    fragment.showErrorCodes(error, AnalyticsNoOpAction.UNIT_ONE)
