package presenter

import app.ui.base.LoadingView
import com.welnevo.xmartplace.api.models.error.Error

/** The charge point screen as its station presenter sees it: a failed charge start's error. */
interface RefuelStationView : LoadingView {
    fun onError(error: Error?)
}
