/*
 * Two shared function objects, chosen by kind. LOAD_POINTS (kind 0) takes Unit, calls
 * CoroutineLauncher.prepare twice, then queries StationsRepository for the session's nearby and
 * route stations. It casts each result to StationPoint and discards both. LOAD_ROUTE (kind 1)
 * takes a Boolean and clears the session flags.
 */
package app.login

import app.cashier.StationsRepository
import app.stations.result
import app.ui2.getSessionManager
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.api.models.stations.StationPoint
import coroutines.CoroutineLauncher

class StationLoadLambda(
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            // Any non-Unit argument throws ClassCastException.
            arg as Unit
            CoroutineLauncher.prepare()
            CoroutineLauncher.prepare()
            // The cast fails with ClassCastException if result() returns anything other than a
            // StationPoint.
            val nearby = StationsRepository(5).queryStations(XmartApp.getAppContext().getSessionManager().nearbyStations).result() as StationPoint
            val route = StationsRepository(5).queryStations(XmartApp.getAppContext().getSessionManager().routeStations).result() as StationPoint
            Unit
        }
        else -> {
            // The Boolean value itself does not affect the outcome.
            arg as Boolean
            XmartApp.getAppContext().getSessionManager().clearSessionFlags()
            Unit
        }
    }

    companion object {
        @JvmField
        val LOAD_POINTS = StationLoadLambda(0)

        @JvmField
        val LOAD_ROUTE = StationLoadLambda(1)
    }
}
