/*
 * Lists either diesel or recharge stations in one row layout, each row with its distance from the
 * user, badges, rating and an add-to-route or remove-from-route action. The adapter-wide viewType
 * is fixed by the public constructor used. It picks the filter, the view holder class that is
 * created, and how each element of filterItems is cast and bound, so every item must be of that
 * kind. Row taps go to onItemClick and action-icon taps go to onRouteToggle, both with the station
 * object.
 */
package app.pathing

import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.card.options.StationFilter
import app.ui.binding.StationItemBinding
import app.dialog.formatConnectorName
import app.dialog.hideView
import app.dialog.layoutInflater
import app.dialog.makeInvisible
import app.dialog.setConnectorIconSmall
import app.dialog.showView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.stations.StationDieselPointM
import com.welnevo.xmartplace.api.models.stations.StationRechargePointM
import com.google.android.gms.maps.model.LatLng
import app.engine.StringFormatter

// viewType 0 lists diesel points, any other value lists recharge points
class StationListAdapter2 private constructor(val viewType: Int, val items : ArrayList<Any>, val userLocation: LatLng?, val originName : String?, val showActions: Boolean, val onItemClick: (Any) -> Unit, val onRouteToggle: (Any) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

	/**
	 * Builds the diesel-point list, with viewType 0.
	 */
	constructor(items: ArrayList<Any>, userLocation: LatLng?, originName: String?, showActions: Boolean, onItemClick: (Any) -> Unit, onRouteToggle: (Any) -> Unit) : this(0, items, userLocation, originName, showActions, onItemClick, onRouteToggle)

	// The extra argument only selects the recharge-point list
	constructor(items: ArrayList<Any>, userLocation: LatLng?, originName: String?, showActions: Boolean, onItemClick: (Any) -> Unit, onRouteToggle: (Any) -> Unit, recharge: Byte) : this(1, items, userLocation, originName, showActions, onItemClick, onRouteToggle)

	/**
	 * Starts as the same list as items and is a var, so it can be replaced; counting and binding
	 * read only this list.
	 */
	var filterItems = items

	override fun getFilter(): Filter = when (viewType) {
		0 -> StationFilter(this, 2)
		else -> StationFilter(this, 4)
	}

	override fun getItemCount(): Int {
		return when (viewType) {
			0 -> filterItems.size
			else -> {
				filterItems.size

			}
		}


	}


	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (viewType) {
			0 -> {
				holder as DieselStationViewHolder
				val station = filterItems[position] as StationDieselPointM
				StationItemBinding.bind(holder.itemView).apply {
					tvName.text = station.stationPointName?.formatConnectorName()
					tvAddress.text = station.stationAddress.fullAddress
					// Badges are hidden first because rows are recycled. The payment badge then
					// appears only with paymentAvailable, and one of the two route badges is
					// shown, chosen by isOnMainRoute.
					tvPagoMovil.hideView()
					tvRutaDesvio.hideView()
					tvRutaPrincipal.hideView()
					if (station.paymentAvailable)
						tvPagoMovil.showView()
					if (station.isOnMainRoute)
						tvRutaPrincipal.showView()
					else
						tvRutaDesvio.showView()
					// A distance of 1000 or more uses the kilometre string with formatMilli, and a
					// smaller one uses the metre string with the raw value. For example, 850 gives
					// the metre string formatted with 850, and the text becomes "A " plus that, "
					// - " and originName, which replaces the address set above. A null originName
					// is appended as the text null.
					val distance = station.getDistanceFrom(userLocation)
					tvAddress.text = StringBuilder("A ").append(
						if (distance >= 1000)
							holder.itemView.context.getString(R.string.kilometros).format(StringFormatter.formatMilli(distance))
						else
							holder.itemView.context.getString(R.string.metros).format(distance)
					).append(" - ").append(originName).toString()

					tvServiceHours.text = station.getServiceHoursText(holder.itemView.context)
					// Both branches set the action views, so a recycled row never keeps the other
					// state.
					if (showActions) {
						ivAction.showView()
						tvAction.showView()
					} else {
						ivAction.makeInvisible()
						tvAction.makeInvisible()
					}
					// Icon and label show isAddOnRoute as it is at bind time. The click below does
					// not change the flag here, so the row shows a new state only after it is
					// bound again.
					if (station.isAddOnRoute) {
						ivAction.setImageResource(R.drawable.ic_left)
						tvAction.text = holder.itemView.context.getString(R.string.remove_from_route)
					} else {
						ivAction.setImageResource(R.drawable.ic_rigth_ic)
						tvAction.text = holder.itemView.context.getString(R.string.add_to_route)
					}
					ivAction.setOnClickListener {
						onRouteToggle.invoke(station)
					}
					tvRating.text = station.rating.toString()
					// Only the diesel branch hides these two views.
					viewDivider.hideView()
					hsViewType.hideView()
					root.setOnClickListener { onItemClick.invoke(station) }
				}
			}
			else -> {
				holder as RechargeStationViewHolder
				val station = filterItems[position] as StationRechargePointM
				StationItemBinding.bind(holder.itemView).apply {
					tvName.text = station.stationPointName?.formatConnectorName()
					tvAddress.text = station.stationAddress?.formatConnectorName()
					tvPagoMovil.hideView()
					tvRutaDesvio.hideView()
					tvRutaPrincipal.hideView()
					if (station.paymentAvailable)
						tvPagoMovil.showView()
					if (station.isOnMainRoute)
						tvRutaPrincipal.showView()
					else
						tvRutaDesvio.showView()
					// Distance text follows the same rules as the diesel branch, using this
					// class's own distance getter.
					val distance = station.getGetDistance(userLocation)
					tvAddress.text = StringBuilder("A ").append(
						if (distance >= 1000)
							holder.itemView.context.getString(R.string.kilometros).format(StringFormatter.formatMilli(distance))
						else
							holder.itemView.context.getString(R.string.metros).format(distance)
					).append(" - ").append(originName).toString()

					tvServiceHours.text = station.getAlwaysOpenLabel(holder.itemView.context)
					if (showActions) {
						ivAction.showView()
						tvAction.showView()
					} else {
						ivAction.makeInvisible()
						tvAction.makeInvisible()
					}
					if (station.isAddOnRoute) {
						ivAction.setImageResource(R.drawable.ic_left)
						tvAction.text = holder.itemView.context.getString(R.string.remove_from_route)
					} else {
						ivAction.setImageResource(R.drawable.ic_rigth_ic)
						tvAction.text = holder.itemView.context.getString(R.string.add_to_route)
					}
					ivAction.setOnClickListener {
						onRouteToggle.invoke(station)
					}
					tvRating.text = station.rating.toString()
					// Cleared first so a recycled row does not pile up connector views from
					// earlier binds. Each connector then adds one inflated item with its icon
					// chosen by title and its tarifa as text, and the !! throws if a view id is
					// missing from that layout.
					lyConector.removeAllViews()
					station.getConnectors().forEach {
						lyConector.addView(View.inflate(holder.itemView.context, R.layout.item_conector, null).apply {
							findViewById<ImageView>(R.id.ivConector)!!.setConnectorIconSmall(it.title)
							findViewById<TextView>(R.id.tvCost)!!.text = it.tarifa
						})
					}
					root.setOnClickListener { onItemClick.invoke(station) }
				}
			}
		}

	}

	/**
	 * Ignores the type argument and picks the holder class from the adapter's viewType, which
	 * matches the cast in onBindViewHolder.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder = when (viewType) {
		0 -> {
			DieselStationViewHolder(
				StationItemBinding.inflate(parent.context.layoutInflater(), parent, false).root
			)
		}
		else -> {
			RechargeStationViewHolder(
				StationItemBinding.inflate(parent.context.layoutInflater(), parent, false).root
			)
		}
	}


}
