package app.pathing

import android.view.View
import com.welnevo.xmartplace.ui.screen.main.VMStation

// type only tells the click sources apart; every source forwards the station
class StationClickListener(val listener: (VMStation) -> Unit, val station: VMStation, val type: Int) : View.OnClickListener {
	/**
	 * Both branches call the listener the same way, so type never changes the outcome.
	 */
	override fun onClick(view: View?) {
		when (type) {
			0 -> {
				listener.invoke(station)
			}
			else -> {
				listener.invoke(station)
			}
		}
	}
}
