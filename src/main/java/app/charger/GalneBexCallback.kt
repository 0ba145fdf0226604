/*
 * Dispatches the GalneBexFragment's list, map and Places API events by reading the fragment's
 * fields and binding, changing them, and calling back into the fragment. Each instance is fixed to
 * one event kind, and the untyped value is cast to the type that kind expects, so a value of
 * another type throws ClassCastException. Place search runs as a chain: kind 3 fills the
 * prediction list and builds its adapter with a kind 17 callback, and a tapped prediction lands in
 * the else branch. That branch fetches the place and routes the response to kind 2, which stores
 * the coordinates and then either redraws the route or saves a recent place. Kinds 7 and 9 toggle
 * stations on the route, kind 0 removes them, and kind 10 loads a saved route and requests
 * directions.
 */
package app.charger

import android.widget.Filter
import app.card.options.StationFilter
import app.dialog.hideKeyboard
import app.dialog.hideView
import app.dialog.openNavigationToCoordinates as openCoordinatesInMaps
import app.dialog.openNavigationTo as openLocationInMaps
import app.dialog.showView
import app.dialog.toCoordinateString
import app.pathing.PlacePredictionAdapter
import app.pathing.PlaceSearchItem
import app.tasks.TaskFailureListener
import app.databinding.FragmentGalneBexBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.pathing.RouteM
import com.welnevo.xmartplace.api.models.stations.StationDieselPointM
import com.welnevo.xmartplace.api.models.stations.StationRechargePointM
import com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation.GalneBexFragment
import com.welnevo.xmartplace.ui.screen.main.VMStation
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse
import com.google.android.libraries.places.api.net.PlacesClient

// Callbacks of GalneBexFragment; `kind` selects the handled event.
class GalneBexCallback(private val fragment: GalneBexFragment, private val kind: Int) :
    Function1<Any, Any> {
    /**
     * Returns Unit for every kind except 5, which returns true; the early returns in kinds 2, 6,
     * 8, 11 and 12 give the same Unit as the final return. Any kind above 16, or below 0, falls
     * into the else branch.
     */
    override fun invoke(value: Any): Any {
        when (kind) {
            0 -> {
                val item = value as VMStation
                // Type 2 entries carry their data in diesel, and every other type is handled as a
                // recharge entry through electric; the lookup below needs that field to be
                // non-null.
                if (item.type == 2) {
                    fragment.dieselRouteItems.remove(item.diesel)
                    // The strip stays visible while any route stop remains; removing the only stop
                    // drops the size from 1 to 0 and hides composeView.
                    if (fragment.dieselRouteItems.size == 0) {
                        fragment.binding.composeView.hideView()
                    }
                    // The route list and the station list are separate collections, so the flag is
                    // cleared on the station found by ID in dieselStations; if no ID matches, no
                    // flag changes.
                    val station: StationDieselPointM? =
                        fragment.dieselStations.find { it.stationID == item.diesel!!.stationID }
                    if (station != null) {
                        station.isAddOnRoute = false
                    }
                    // The adapter may not exist yet; when it does, one full refresh shows both the
                    // removal and the cleared flag.
                    if (fragment.dieselRouteAdapter != null) {
                        fragment.dieselRouteAdapter!!.notifyDataSetChanged()
                    }
                } else {
                    // Same steps as the diesel branch, matching by stationId in
                    // rechargeRouteStations and refreshing rechargeRouteAdapter.
                    fragment.rechargeRouteItems.remove(item.electric)
                    if (fragment.rechargeRouteItems.size == 0) {
                        fragment.binding.composeView.hideView()
                    }
                    val station: StationRechargePointM? =
                        fragment.rechargeRouteStations.find { it.stationId == item.electric!!.stationId }
                    if (station != null) {
                        station.isAddOnRoute = false
                    }
                    if (fragment.rechargeRouteAdapter != null) {
                        fragment.rechargeRouteAdapter!!.notifyDataSetChanged()
                    }
                }
            }

            1 -> {
                val item = value as PlaceSearchItem
                // firstLoad decides which endpoint the pick fills: true sets the origin and moves
                // focus to the destination input, false sets the destination and closes the
                // keyboard.
                if (fragment.firstLoad) {
                    fragment.originText = item.name
                    // The watcher is detached around setText because setText fires TextWatcher
                    // callbacks; without this, the programmatic text would be handled as if the
                    // user had typed it.
                    fragment.binding.confirmInput.removeTextChangedListener(
                        fragment.watcherOrigen
                    )
                    fragment.binding.confirmInput.setText(
                        fragment.originText
                    )
                    fragment.binding.confirmInput.addTextChangedListener(
                        fragment.watcherOrigen
                    )
                    fragment.originLatLng = item.latLng
                    fragment.binding.passwordInput.requestFocus()
                } else {
                    fragment.destinationText = item.name
                    fragment.binding.passwordInput.removeTextChangedListener(
                        fragment.watcherDestino
                    )
                    fragment.binding.passwordInput.setText(
                        fragment.destinationText
                    )
                    fragment.binding.passwordInput.addTextChangedListener(
                        fragment.watcherDestino
                    )
                    fragment.binding.passwordInput.hideKeyboard()
                    fragment.destinationLatLng = item.latLng
                }
                // Runs in both branches, so the route is redrawn right after either endpoint
                // changes.
                fragment.redrawRoute()
            }

            2 -> {
                // The place holds only the ID and location fields requested in the else branch,
                // and its location may be null.
                val response = value as FetchPlaceResponse
                val place = response.place
                // Route mode stores the location as an endpoint; search mode treats it as the
                // searched place.
                if (fragment.routeMode) {
                    if (fragment.firstLoad) {
                        fragment.originLatLng = place.location
                        fragment.binding.passwordInput.requestFocus()
                    } else {
                        fragment.destinationLatLng = place.location
                    }
                    fragment.redrawRoute()
                } else {
                    // userLocation takes the location even when it is null, while the pending
                    // recent item, created in the else branch, gets coordinates only when one
                    // exists; saveRecentAndRefresh then runs in both cases.
                    fragment.userLocation = place.location
                    place.location?.let {
                        fragment.pendingRecentStation?.latLng = it
                    }
                    fragment.saveRecentAndRefresh()
                    return Unit
                }
            }

            3 -> {
                val response = value as FindAutocompletePredictionsResponse
                // The list's contents are replaced rather than the list itself, because the
                // adapter built below holds this same list, so notifyDataSetChanged is enough for
                // later responses.
                fragment.favoriteStations.clear()
                fragment.favoriteStations.addAll(response.autocompletePredictions)
                // rowLayout8 is shown only in route mode while initialized is still false.
                if (fragment.routeMode && !fragment.initialized) {
                    fragment.binding.rowLayout8.showView()
                }
                if (fragment.mapAdapter != null) {
                    fragment.mapAdapter!!.notifyDataSetChanged()
                } else {
                    // The first response creates the adapter; its item callback uses kind 17,
                    // which is handled by the else branch below.
                    fragment.mapAdapter = PlacePredictionAdapter(
                        fragment.favoriteStations,
                        GalneBexCallback(fragment, 17)
                    )
                    fragment.binding.recyclerList3.setAdapter(
                        fragment.mapAdapter
                    )
                }
            }

            4 -> {
                val item = value as FindCurrentPlaceResponse
                // Only the first likelihood's name is used; an empty list or a null name leaves
                // searchText as it was.
                if (item.placeLikelihoods.size > 0) {
                    val ndId = item.placeLikelihoods[0].getPlace().getName()
                    if (ndId != null) {
                        fragment.searchText = ndId
                    }
                }
            }

            5 -> {
                val marker = value as Marker
                // Clicks on markers without a tag change nothing, yet still return true.
                if (marker.tag != null) {
                    // The previous selection is reset before this marker is styled, and
                    // selectedMarker is assigned at the end so the next click can reset this one.
                    fragment.resetSelectedMarker()
                    val station = marker.tag as VMStation
                    // With showAllStations false, label5 shows a tip string for type 1 or 2 and
                    // photoImage is hidden; any other type keeps the current label.
                    if (!fragment.showAllStations) {
                        when (station.type) {
                            1 -> {
                                fragment.binding.label5.setText(
                                    fragment.getString(
                                        R.string.send_tip
                                    )
                                )
                            }

                            2 -> {
                                fragment.binding.label5.setText(
                                    fragment.getString(
                                        R.string.dieselTip
                                    )
                                )
                            }
                        }
                        fragment.binding.photoImage.hideView()
                    }
                    // The icon depends on the type, and for type 2 also on isAvailable; the list
                    // is then filtered by the station's ID through the adapter for the current
                    // mode, and a missing adapter skips filtering.
                    when (station.type) {
                        1 -> {
                            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.carga_electrica_punto_marker_reduce))
                            if (fragment.routeMode) {
                                val adapter = fragment.rechargeRouteAdapter
                                if (adapter != null) {
                                    // StationFilter takes a different kind per adapter: 4 here, 3
                                    // for rechargeAdapter, 2 for dieselRouteAdapter and 1 for
                                    // dieselAdapter.
                                    val filter: Filter = StationFilter(adapter, 4)
                                    filter.filter(station.electric!!.stationId)
                                }
                            } else {
                                val adapter = fragment.rechargeAdapter
                                if (adapter != null) {
                                    val filter: Filter = StationFilter(adapter, 3)
                                    filter.filter(station.electric!!.stationId)
                                }
                            }
                        }

                        2 -> {
                            if (station.isAvailable) {
                                marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.surtidor_punto_marker_reduce))
                            } else {
                                marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.surtidor_out_punto_marker_reduce))
                            }
                            if (fragment.routeMode) {
                                val adapter = fragment.dieselRouteAdapter
                                if (adapter != null) {
                                    val filter: Filter = StationFilter(adapter, 2)
                                    filter.filter(station.diesel!!.stationID)
                                }
                            } else {
                                val adapter = fragment.dieselAdapter
                                if (adapter != null) {
                                    val filter: Filter = StationFilter(adapter, 1)
                                    filter.filter(station.diesel!!.stationID)
                                }
                            }
                        }
                    }
                    fragment.selectedMarker = marker
                }
                // Returns true rather than Unit, so a caller reading the result as a Boolean gets
                // true for every marker.
                return true
            }

            6 -> {
                val station = value as StationRechargePointM
                GalneBexFragment.navigateToRechargeStation(fragment, station)
                return Unit
            }

            7 -> {
                val station = value as StationRechargePointM
                // isAddOnRoute and membership in rechargeRouteItems are flipped together here: a
                // flagged station is removed and unflagged, any other is flagged and appended.
                if (station.isAddOnRoute) {
                    station.isAddOnRoute = false
                    fragment.rechargeRouteItems.remove(station)
                } else {
                    station.isAddOnRoute = true
                    fragment.rechargeRouteItems.add(station)
                }
                if (fragment.rechargeRouteAdapter != null) {
                    fragment.rechargeRouteAdapter!!.notifyDataSetChanged()
                }
                // Sorting is skipped for zero or one item, where order cannot change.
                if (fragment.rechargeRouteItems.size > 1) {
                    java.util.Collections.sort(
                        fragment.rechargeRouteItems,
                        StationComparator(fragment, 4)
                    )
                }
                // composeView is shown while at least one stop remains and hidden when this toggle
                // removed the last one.
                if (fragment.rechargeRouteItems.size > 0) {
                    fragment.binding.composeView.showView()
                } else {
                    fragment.binding.composeView.hideView()
                }
            }

            8 -> {
                val station = value as StationDieselPointM
                GalneBexFragment.navigateToDieselStation(fragment, station)
                return Unit
            }

            9 -> {
                val station = value as StationDieselPointM
                // Same toggle as kind 7, applied to diesel stations, dieselRouteItems and
                // dieselRouteAdapter.
                if (station.isAddOnRoute) {
                    station.isAddOnRoute = false
                    fragment.dieselRouteItems.remove(station)
                } else {
                    station.isAddOnRoute = true
                    fragment.dieselRouteItems.add(station)
                }
                if (fragment.dieselRouteAdapter != null) {
                    fragment.dieselRouteAdapter!!.notifyDataSetChanged()
                }
                // Sorting is skipped for zero or one item; comparator kind 5 is used for diesel
                // route items.
                if (fragment.dieselRouteItems.size > 1) {
                    java.util.Collections.sort(
                        fragment.dieselRouteItems,
                        StationComparator(fragment, 5)
                    )
                }
                if (fragment.dieselRouteItems.size > 0) {
                    fragment.binding.composeView.showView()
                } else {
                    fragment.binding.composeView.hideView()
                }
            }

            10 -> {
                val route = value as RouteM
                // A saved route is loaded: it becomes currentRoute, routeFinalized is reset,
                // markSaved is called on the route, and both endpoints and their field texts are
                // restored from it.
                fragment.currentRoute = route
                fragment.routeFinalized = false
                route.markSaved()
                fragment.originLatLng = LatLng(route.startLat, route.startLon)
                fragment.originText = route.startName
                // Watchers are detached around each setText for the same reason as in kind 1.
                fragment.binding.confirmInput.removeTextChangedListener(
                    fragment.watcherOrigen
                )
                fragment.binding.confirmInput.setText(fragment.originText)
                fragment.binding.confirmInput.addTextChangedListener(
                    fragment.watcherOrigen
                )
                fragment.destinationLatLng = LatLng(route.endLat, route.endLon)
                fragment.destinationText = route.endName
                fragment.binding.passwordInput.removeTextChangedListener(
                    fragment.watcherDestino
                )
                fragment.binding.passwordInput.setText(fragment.destinationText)
                fragment.binding.passwordInput.addTextChangedListener(
                    fragment.watcherDestino
                )
                // Both endpoints are turned into coordinate strings through toCoordinateString for
                // the directions request.
                if (fragment.originLatLng != null && fragment.destinationLatLng != null) {
                    val origin =
                        fragment.originLatLng!!.toCoordinateString()
                    val destination =
                        fragment.destinationLatLng!!.toCoordinateString()
                    // Only one station type is replaced, chosen by isDiesel; the other type's
                    // lists keep their contents.
                    if (route.isDiesel) {
                        fragment.dieselStations = ArrayList()
                        // route.stations is sorted in place before copying, so dieselStations and
                        // dieselRouteItems hold the same station objects in the same order, and an
                        // isAddOnRoute change seen through one list shows in the other.
                        if (route.stations.size > 1) {
                            java.util.Collections.sort(
                                route.stations,
                                StationComparator(fragment, 6)
                            )
                        }
                        fragment.dieselStations.addAll(route.stations)
                        fragment.dieselRouteItems = ArrayList()
                        fragment.dieselRouteItems.addAll(route.stations)
                    } else {
                        fragment.rechargeRouteStations = ArrayList()
                        // Same as the diesel case, with comparator kind 7 over route.chargePoints.
                        if (route.chargePoints.size > 1) {
                            java.util.Collections.sort(
                                route.chargePoints,
                                StationComparator(fragment, 7)
                            )
                        }
                        fragment.rechargeRouteStations.addAll(route.chargePoints)
                        fragment.rechargeRouteItems = ArrayList()
                        fragment.rechargeRouteItems.addAll(route.chargePoints)
                    }
                    // Directions are requested only after the station lists are filled.
                    fragment.fetchDirections(origin, destination)
                }
                // The keyboard is hidden and the search field loses focus even when no directions
                // were requested.
                fragment.binding.emailInput.hideKeyboard()
                fragment.binding.emailInput.clearFocus()
            }

            11 -> {
                val station = value as VMStation
                GalneBexFragment.applyStationSelection(fragment, station)
                return Unit
            }

            12 -> {
                val item = value as VMStation
                GalneBexFragment.applyStationSelection(fragment, item)
                return Unit
            }

            13 -> {
                val diesel = value as StationDieselPointM
                // The label joins fixed text and the station name with "_"; a null name appears as
                // "null" in the label, because Kotlin string concatenation writes null that way,
                // but as an empty string in the last argument.
                val eventModel = EventModel(
                    "navigation",
                    "clic card",
                    "estaciones y cargadores" + "_" + diesel.stationPointName,
                    diesel.stationPointName?:""
                )
                fragment.setupEventAnalytics(
                    eventModel,
                    GalneBexFragment.createScreenModel()
                )
                // Navigation happens after the event is logged.
                GalneBexFragment.navigateToDieselStation(fragment, diesel)
            }

            14 -> {
                val diesel = value as StationDieselPointM
                // Same event layout as kind 13, with the icon action and label text.
                val eventModel = EventModel(
                    "navigation",
                    "clic icono",
                    "flecha localizacion" + "_" + diesel.stationPointName,
                    diesel.stationPointName?:""
                )
                fragment.setupEventAnalytics(
                    eventModel,
                    GalneBexFragment.createScreenModel()
                )
                // requireActivity throws IllegalStateException if the fragment is not attached;
                // the station's lat and lon are passed on to open in maps.
                fragment.requireActivity()
                    .openCoordinatesInMaps(diesel.lat, diesel.lon)
            }

            15 -> {
                val charge = value as StationRechargePointM
                // Same card event as kind 13, built from the charge point's name.
                val eventModel = EventModel(
                    "navigation",
                    "clic card",
                    "estaciones y cargadores" + "_" + charge.stationPointName,
                    charge.stationPointName?:""
                )
                fragment.setupEventAnalytics(
                    eventModel,
                    GalneBexFragment.createScreenModel()
                )
                GalneBexFragment.navigateToRechargeStation(fragment, charge)
            }

            16 -> {
                val charge = value as StationRechargePointM
                // Same icon event as kind 14, built from the charge point's name.
                val eventModel = EventModel(
                    "navigation",
                    "clic icono",
                    "flecha localizacion" + "_" + charge.stationPointName,
                    charge.stationPointName?:""
                )
                fragment.setupEventAnalytics(
                    eventModel,
                    GalneBexFragment.createScreenModel()
                )
                val activity = fragment.requireActivity()
                // Unlike kind 14, the charge point is opened by its location object rather than by
                // separate coordinates.
                activity.openLocationInMaps(charge.location)
            }

            else -> {
                // getPrimaryText(null) returns the text without style spans. In route mode the
                // pick fills an endpoint's text like kind 1, but its coordinates come later from
                // kind 2.
                val item = value as AutocompletePrediction
                if (fragment.routeMode) {
                    if (fragment.firstLoad) {
                        fragment.originText = item.getPrimaryText(null).toString()
                        fragment.binding.confirmInput.removeTextChangedListener(
                            fragment.watcherOrigen
                        )
                        fragment.binding.confirmInput.setText(
                            fragment.originText
                        )
                        fragment.binding.confirmInput.addTextChangedListener(
                            fragment.watcherOrigen
                        )
                    } else {
                        fragment.destinationText = item.getPrimaryText(null).toString()
                        fragment.binding.passwordInput.removeTextChangedListener(
                            fragment.watcherDestino
                        )
                        fragment.binding.passwordInput.setText(
                            fragment.destinationText
                        )
                        fragment.binding.passwordInput.addTextChangedListener(
                            fragment.watcherDestino
                        )
                        fragment.binding.passwordInput.hideKeyboard()
                    }
                } else {
                    // The label is the primary text, "_", then the secondary text; the empty
                    // string adds nothing, so "Centro" and "Lima" give "Centro_Lima".
                    val eventModel = EventModel(
                        "navigation",
                        "buscar",
                        item.getPrimaryText(null)
                            .toString() + "" + "_" + item.getSecondaryText(null)
                    )
                    fragment.setupEventAnalytics(
                        eventModel,
                        GalneBexFragment.createScreenModel()
                    )
                    fragment.binding.emailInput.removeTextChangedListener(
                        fragment.watcherBuscar
                    )
                    fragment.binding.emailInput.setText(item.getPrimaryText(null).toString())
                    fragment.binding.emailInput.addTextChangedListener(
                        fragment.watcherBuscar
                    )
                    fragment.binding.emailInput.hideKeyboard()
                    // A new pending recent item gets the name and address now, and kind 2 adds its
                    // coordinates once the fetch succeeds.
                    fragment.pendingRecentStation =
                        PlaceSearchItem()
                    fragment.pendingRecentStation?.name = (item.getPrimaryText(null)
                        .toString())
                    fragment.pendingRecentStation?.address = (item.getSecondaryText(null)
                        .toString())
                }
                // rowLayout7 is hidden in both modes.
                fragment.binding.rowLayout7.hideView()

                val placeId = item.getPlaceId()
                // Only ID and LOCATION are requested, which is all that kind 2 reads.
                val request: FetchPlaceRequest = FetchPlaceRequest.newInstance(
                    placeId,
                    listOf(
                        Place.Field.ID,
                        Place.Field.LOCATION
                    )
                )
                // With no placesClient no fetch is made, so the field text changes but no
                // coordinates are set and kind 2 does not run.
                val placesClient: PlacesClient? = fragment.placesClient
                if (placesClient != null) {
                    val task: Task<FetchPlaceResponse>? = placesClient.fetchPlace(request)
                    if (task != null) {
                        // Success goes to a new kind 2 callback wrapped in TaskSuccessListener,
                        // and failure goes to TaskFailureListener with kind 11.
                        task.addOnSuccessListener(
                            TaskSuccessListener(
                                GalneBexCallback(
                                    fragment,
                                    2
                                ),
                                2
                            )
                        )?.addOnFailureListener(TaskFailureListener(11))
                    }
                }
            }
        }
        return Unit
    }
}
