package app.args

import app.ui.base.AnalyticsNoOpAction
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.datosfacturacion.DatosFacturaFragment
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener

class PlacesFailureHandler(
    val fragment: DatosFacturaFragment,
    val kind: Int
) : OnFailureListener {
    /**
     * Both kinds behave the same way. Only an exception of type ApiException shows the error text; any
     * other failure is ignored without feedback.
     */
    override fun onFailure(e: Exception) {
        if (kind == 0) {
            if (e is ApiException) {
                fragment.showError(
                    fragment.getString(R.string.billing_address_not_found),
                    AnalyticsNoOpAction.UNIT_ZERO
                )
            }
        } else {
            if (e is ApiException) {
                fragment.showError(
                    fragment.getString(R.string.billing_address_not_found),
                    AnalyticsNoOpAction.UNIT_ZERO
                )
            }
        }
    }
}
