/*
 * Lists station search results with a type icon, the address and a distance line, and passes the
 * tapped VMStation to onStationClick. Binding casts each element, so every element must be a
 * VMStation.
 */
package app.pathing

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialog.formatConnectorName
import app.dialog.layoutInflater
import app.ui.binding.ImageTwoTextBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.main.VMStation
import app.engine.StringFormatter

class StationSearchAdapter(val stations: ArrayList<Any>, val onStationClick: (VMStation) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * Same list reference as stations, not a copy.
	 */
	val visibleStations = stations

	override fun getItemCount(): Int {
		return visibleStations.size
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		holder as StationSearchViewHolder
		val station = visibleStations[position] as VMStation
		ImageTwoTextBinding.bind(holder.itemView).apply {
			// type 2 is a diesel point, type 1 a recharge point
			val stationName = when (station.type) {
				2 -> {
					// The icon is set for types 2 and 1 and cleared for other types.
					icon.setImageResource(R.drawable.ic_diesel)
					// Only diesel points can supply a name here, and a missing diesel, address or
					// short text gives an empty name.
					station.diesel?.stationAddress?.shortText?.formatConnectorName() ?: ""
				}
				1 -> {
					icon.setImageResource(R.drawable.ic_station)
					""
				}
				else -> {
					icon.setImageDrawable(null)
					""
				}
			}
			secondLabel.text = station.address
			// A distance of 1000 or more uses the kilometre string with formatMilli, and anything
			// lower uses the metre string with the raw value.
			val distance = station.distance.let {
				if (it >= 1000)
					holder.itemView.context.getString(R.string.kilometros).format(StringFormatter.formatMilli(it))
				else
					holder.itemView.context.getString(R.string.metros).format(it)
			}
			// For example, a recharge point 420 away has an empty name, so the label shows only
			// the metre text for 420, while a named diesel point shows its name, a dash and the
			// distance.
			if (stationName.isNotEmpty()) {
				label.text = "$stationName - $distance"
			} else
				label.text = distance
			root.setOnClickListener { onStationClick.invoke(station) }
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val context = parent.context
		val binding = ImageTwoTextBinding.inflate(context.layoutInflater(), parent, false)
		return StationSearchViewHolder(binding.root)
	}

}
