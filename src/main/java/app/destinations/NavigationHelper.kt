package app.destinations

import androidx.navigation.NavController
import app.refuel.ToRefuelVehicleAction
import com.welnevo.xmartplace.R

/**
 * The refuel screen's way on once the station accepts its transaction (in no file; written from
 * its name and its caller, RefuelStationFragment.onTransactionIdReceived): the refuelling screen,
 * which follows the pump to the end of the fueling, opens for the transaction from the refuel
 * screen only, so a status heard twice (the screen's receivers registered again after it came back
 * from billing or the payment methods) does not open it a second time.
 */
object NavigationHelper {
    @JvmStatic
    fun showWarningMessageAfterFueling(navController: NavController, transactionId: String) {
        if (navController.currentDestination?.getAction(R.id.action_fichaEstacionFragment_to_repostajeVehiculoFragment) != null) {
            navController.navigate(ToRefuelVehicleAction(transactionId))
        }
    }
}
