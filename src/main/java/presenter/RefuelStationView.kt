package presenter

import app.ui.base.LoadingView
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.models.stations.ChargePointDetailModel

/** The charge point screen as its station presenter sees it: the loaded detail, or the error. */
interface RefuelStationView : LoadingView {
    fun onChargePointDetail(model: ChargePointDetailModel?)

    fun onError(error: Error?)
}
