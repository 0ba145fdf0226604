package runnables

import android.view.View
import app.ui.binding.RecargarVehiculoBinding
import com.welnevo.xmartplace.api.responsemodels.remote.ResponseRemoteStatusData
import com.welnevo.xmartplace.api.responsemodels.voucher.AllianceEndesaData
import com.welnevo.xmartplace.ui.screen.recargavehiculo.RecargarVehiculoFragment

/** Shows the charging screen's alliance discount once the socket says the charge has one (kind 1: the charging screen). */
class AllianceDataRunnable(
    private val fragment: RecargarVehiculoFragment,
    private val alliance: AllianceEndesaData,
    private val data: ResponseRemoteStatusData,
    private val kind: Int,
) : Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        (fragment.binding as RecargarVehiculoBinding).llEndesaDiscount.visibility = if (alliance.hasAlliance) View.VISIBLE else View.GONE
    }
}
