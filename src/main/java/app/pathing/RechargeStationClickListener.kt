package app.pathing

import android.view.View
import com.welnevo.xmartplace.api.models.stations.StationRechargePointM

// type only tells the click sources apart; every source forwards the station
class RechargeStationClickListener(
	val listener: (StationRechargePointM) -> Unit,
	val station: StationRechargePointM,
	val type: Int
) : View.OnClickListener {
	/**
	 * Every branch does the same call, so type never changes the outcome.
	 */
	override fun onClick(view: View?) {
		when (type) {
			0 -> {
				listener.invoke(station)
			}
			1 -> {
				listener.invoke(station)
			}
			2 -> {
				listener.invoke(station)
			}
			3 -> {
				listener.invoke(station)
			}
			else -> {
				listener.invoke(station)
			}
		}
	}


}
