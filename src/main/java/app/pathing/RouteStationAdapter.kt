/*
 * Lists the stations of a route by address, and each row has a delete icon whose click passes that
 * row's station to onDelete. Binding casts each element, so every element of stations must be a
 * VMStation.
 */
package app.pathing

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialog.layoutInflater
import app.dialog.makeInvisible
import app.dialog.showView
import app.ui.binding.ImageTextBinding
import com.welnevo.xmartplace.ui.screen.main.VMStation

class RouteStationAdapter(
	stations: ArrayList<Any>,
	val showDelete: Boolean,
	val onDelete: (VMStation) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	val stations: ArrayList<Any> = stations

	override fun getItemCount(): Int {
		return stations.size
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		holder as RouteStationViewHolder
		val station = stations[position] as VMStation
		ImageTextBinding.bind(holder.itemView).apply {
			// Reset on every bind because rows are recycled, then shown only when showDelete is
			// true, so a reused row never keeps an earlier state.
			icDelete.makeInvisible()
			if (showDelete)
				icDelete.showView()
			tvName.text = station.address
			icDelete.setOnClickListener(StationClickListener(onDelete, station, 0))
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val context = parent.context
		val binding = ImageTextBinding.inflate(context.layoutInflater(), parent, false)
		return RouteStationViewHolder(binding.root)
	}


}
