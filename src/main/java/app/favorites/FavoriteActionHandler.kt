/*
 * Runs one action on a favorites-screen item, chosen by the mode fixed at construction, so each
 * instance serves a single action and is invoked with that action's item. Delete modes open a
 * two-button confirmation dialog whose primary button hands the item to a ClickAction. Open modes
 * either navigate to a detail screen or pass coordinates to the XmartUtils navigation helpers.
 */
package app.favorites

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import app.dialog2.MessageDialogFragment2
import app.saving.ClickAction
import app.utils.XmartUtils
import app.favorites.StationDistanceComparator as NearestStationSorter
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.pathing.RouteM
import com.welnevo.xmartplace.api.models.stations.StationDieselPointM
import com.welnevo.xmartplace.api.models.stations.StationRechargePointM
import com.welnevo.xmartplace.ui.screen.favorito.FavoritoFragment
import com.welnevo.xmartplace.ui.screen.favorito.FavoritoFragmentDirections
import com.google.android.gms.maps.model.LatLng

// mode selects the favorite action: route delete/open (0-1), diesel station (2-4), recharge point (5 and up)
class FavoriteActionHandler(
    private val fragment: FavoritoFragment,
    private val mode: Int,
) : (Any?) -> Unit {

    /**
     * Each branch first casts data to the type its mode expects. A mismatched item throws
     * ClassCastException, and the cast smart-casts data for the rest of the branch.
     */
    override fun invoke(data: Any?) {
        when (mode) {
            0 -> {
                data as RouteM
                MessageDialogFragment2().apply {
                    setDescription(fragment.getString(R.string.dialog_confirm_delete_favorite_route))
                    setPrimaryText(fragment.getString(R.string.label_delete))

                    // Delete removes the saved route (ClickAction kind 7).
                    primaryListener = ClickAction(this, data, fragment, 7)

                    setSecondaryText(fragment.getString(R.string.btn_cancel))
                    // Cancel only dismisses the dialog, and nothing is deleted.
                    secondaryListener = android.view.View.OnClickListener {
                        dismiss()
                    }

                    // This tag is the same one the diesel delete dialog uses in mode 3.
                    show(fragment.parentFragmentManager, "eliminarfavdiesel")
                }
            }

            // Starts navigation from the route's saved start to its saved end, with the route's
            // stations or charge points passed in sorted order as intermediate points.
            1 -> {
                data as RouteM
                val origin = LatLng(data.startLat, data.startLon)
                val destination = LatLng(data.endLat, data.endLon)

                val points = arrayListOf<LatLng>()

                // Diesel routes take their waypoints from stations and other routes from
                // chargePoints. The comparator's second argument is 0 for stations and 1 for
                // charge points.
                if (data.isDiesel) {
                    // Sorting is skipped for zero or one element. sortWith reorders the route's
                    // own list in place, so the route object keeps the new order.
                    if (data.stations.size > 1) {
                        data.stations.sortWith(NearestStationSorter(origin, 0))
                    }

                    data.stations.forEach {
                        points.add(LatLng(it.lat, it.lon))
                    }
                } else {
                    if (data.chargePoints.size > 1) {
                        data.chargePoints.sortWith(NearestStationSorter(origin, 1))
                    }

                    data.chargePoints.forEach {
                        // Charge points without a location are left out, so points can hold fewer
                        // entries than chargePoints.
                        it.location?.let { location ->
                            points.add(
                                LatLng(
                                    location.lat.toDouble(),
                                    location.lon.toDouble(),
                                )
                            )
                        }
                    }
                }

                XmartUtils.navigateRoute(
                    fragment.requireActivity(),
                    origin,
                    destination,
                    points,
                )
            }

            // Opens the station detail screen only when isWithinStationRange is false. When it is
            // true, the tap does nothing.
            2 -> {
                data as StationDieselPointM
                Bundle().apply {
                    putSerializable("serializable_data", data)
                }.also {
                    if (!data.isWithinStationRange) {
                        FavoritoFragmentDirections.actionFavoritoFragmentToDetalleEstacionFragment(
                            data
                        ).also { directions ->
                            findNavController(fragment).navigate(directions)
                        }
                    }
                }
            }

            3 -> {
                data as StationDieselPointM
                MessageDialogFragment2().apply {
                    setDescription(fragment.getString(R.string.favorite_diesel_point_message))
                    setPrimaryText(fragment.getString(R.string.label_delete))

                    // Here and in mode 6, fragment is passed before data, while the route delete
                    // in mode 0 passes data first.
                    primaryListener = ClickAction(this, fragment, data, 5)

                    setSecondaryText(fragment.getString(R.string.btn_cancel))
                    secondaryListener = android.view.View.OnClickListener {
                        dismiss()
                    }

                    show(fragment.parentFragmentManager, "eliminarfavdiesel")
                }
            }

            // Passes the station's lat and lon straight to the coordinate navigation helper.
            4 -> {
                data as StationDieselPointM
                XmartUtils.navigateToCoordinates(
                    fragment.requireActivity(),
                    data.lat,
                    data.lon,
                )
            }

            5 -> {
                data as StationRechargePointM
                Bundle().apply {
                    putSerializable("serializable_data", data)
                }.also {
                    // As in mode 2, navigation to the point detail screen happens only when
                    // isNearUser is false.
                    if (!data.isNearUser) {
                        FavoritoFragmentDirections.actionFavoritoFragmentToDetallePuntoFragment(
                            data
                        ).also { directions ->
                            findNavController(fragment).navigate(directions)
                        }
                    }
                }
            }

            6 -> {
                data as StationRechargePointM
                MessageDialogFragment2().apply {
                    setDescription(fragment.getString(R.string.dialog_confirm_delete_favorite_ep))
                    setPrimaryText(fragment.getString(R.string.label_delete))

                    primaryListener = ClickAction(this, fragment, data, 6)

                    setSecondaryText(fragment.getString(R.string.btn_cancel))
                    secondaryListener = android.view.View.OnClickListener {
                        dismiss()
                    }

                    show(fragment.parentFragmentManager, "eliminarfavelectrico")
                }
            }

            else -> {
                // Every mode above 6 lands here and navigates to the point's location object
                // rather than to separate coordinates.
                data as StationRechargePointM
                XmartUtils.navigateToLocation(
                    fragment.requireActivity(),
                    data.location,
                )
            }
        }
    }

}
