/*
 * Handles every click for GalneBexFragment in one listener, with the integer action given at
 * construction picking the branch in onClick. Each branch runs inside the fragment's scope, so it
 * reads and writes the fragment's binding, map, mode flags (routeMode, rechargeMode, firstLoad)
 * and route fields directly, and they are shared state between branches. Branches open the filter
 * screen, swap or fill route endpoints, open location settings, switch tabs, enter or leave route
 * mode and reset the search. Several branches first log an analytics event through
 * setupEventAnalytics and then act. Programmatic setText on the origin and destination inputs is
 * always wrapped in removing and re-adding watcherOrigen or watcherDestino, so those watchers
 * don't see the change.
 */
package app.charger

import util.EventModelFactory
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.location.LocationM
import com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation.GalneBexFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import app.dialog.hideKeyboard
import app.dialog.hideView
import app.dialog.openDirections
import app.dialog.showView
import app.ui2.SessionManager2
import androidx.navigation.fragment.findNavController
import com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation.GalneBexFragment.Companion.createScreenModel

/**
 * The action is fixed per instance; any value without its own branch, negatives included, falls to
 * the else branch.
 */
class GalneBexClickListener(
    private val fragment: GalneBexFragment,
    private val action: Int
) : View.OnClickListener {

    /**
     * A return@with inside a branch ends the whole click handling, not just the branch.
     */
    override fun onClick(view: View): Unit = with(fragment) {
        when (action) {
            0 -> setSheetState(2)
            1 -> {
                // The event is built first and then has contentType and itemId overwritten before
                // it is logged.
                val data = EventModelFactory.create(null, null, null, 15, "navigation")
                data.contentType = "clic filtro"
                data.itemId = "abrir filtros"
                setupEventAnalytics(data, createScreenModel())
                hideKeyboard(binding.edtBuscar)
                binding.edtBuscar.clearFocus()
                // The filter screen opens only in recharge mode; in diesel mode this click just
                // logs the event and drops keyboard and focus. The passed filter may be null when
                // args carries no filtered charge points.
                if (rechargeMode) {
                    Bundle().putSerializable("serializable_data", null)
                    val destination = ActionToChargeFilterFragment(args.filteredChargePoints?.chargePointFilter)
                    findNavController().navigate(destination)
                }
            }
            2 -> resetFilter(true)
            3 -> {
                // Swap origin and destination, then rebuild the route
                val originLatLng = originLatLng ?: return@with
                val destinationLatLng = destinationLatLng ?: return@with
                // The old origin text is saved because originText is overwritten before the
                // destination input receives it.
                val oldOriginText = originText

                binding.confirmInput.removeTextChangedListener(watcherOrigen)
                binding.confirmInput.setText(destinationText)
                binding.confirmInput.addTextChangedListener(watcherOrigen)
                this.originLatLng = destinationLatLng
                originText = destinationText

                binding.passwordInput.removeTextChangedListener(watcherDestino)
                binding.passwordInput.setText(oldOriginText)
                binding.passwordInput.addTextChangedListener(watcherDestino)
                // The local originLatLng captured above shadows the property, so this assigns the
                // pre-swap origin even though this.originLatLng was already replaced.
                this.destinationLatLng = originLatLng
                destinationText = oldOriginText

                // Stations and the route found for the old direction are cleared before
                // redrawRoute, so nothing from the previous direction stays in these fields.
                rechargeRouteStations = arrayListOf()
                dieselRouteStations = arrayListOf()
                routeFinalized = true
                currentRoute = null
                redrawRoute()
            }
            4 -> {
                val data = EventModelFactory.create(null, null, null, 15, "navigation")
                data.contentType = "clic boton"
                data.itemId = "para utilizar las funciones del mapa, activa la ubicacion_activar"
                setupEventAnalytics(data, createScreenModel())
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                // Set after launching the system location settings screen; nothing in this handler
                // reads it.
                resumeNeedsLocation = true
            }
            5 -> {
                googleMap?.clear()
                requestLocationPermission()
                updateMapVisibility(true)
            }
            6 -> {
                val data = EventModel("navigation", "clic favorite", "favorito_", "")
                setupEventAnalytics(data, createScreenModel())
                hideKeyboard(binding.edtBuscar)
                binding.edtBuscar.clearFocus()
            }
            7 -> {
                // Directions open only in route mode with both endpoints set; otherwise the click
                // does nothing.
                if (!routeMode || originLatLng == null || destinationLatLng == null) return@with
                val waypoints = arrayListOf<LatLng>()
                if (rechargeMode) {
                    for (station in rechargeRouteStations) {
                        station.location?.let { location ->
                            waypoints.add(LatLng(location.lat.toDouble(), location.lon.toDouble()))
                        }
                    }
                } else {
                    for (station in dieselRouteStations) {
                        waypoints.add(LatLng(station.lat, station.lon))
                    }
                }
                requireContext().openDirections(originLatLng!!, destinationLatLng!!, waypoints)
            }
            8 -> {
                val data = EventModelFactory.create(null, null, null, 15, "navigation")
                data.contentType = "clic selector"
                data.itemId = "recarga electrica"
                setupEventAnalytics(data, createScreenModel())
                // Branches 8 and 9 mirror each other, differing only in itemId and which tab is
                // shown before resetMapAndSearch.
                showRechargeTab()
                resetMapAndSearch()
            }
            9 -> {
                val data = EventModelFactory.create(null, null, null, 15, "navigation")
                data.contentType = "clic selector"
                data.itemId = "repostaje"
                setupEventAnalytics(data, createScreenModel())
                showDieselTab()
                resetMapAndSearch()
            }
            10 -> {
                // Entering route mode starts with an empty cluster list and a rebuilt cluster
                // manager, so markers from the station view are dropped.
                clusterItems = arrayListOf()
                clusterManager?.clearItems()
                setupClusterManager(googleMap)
                clusterManager?.cluster()

                with(binding) {
                    hideView(llFilter)
                    showView(btnActionRuta)
                    showView(llRuta)
                    updateListOffset(true)
                    if (llLista.getTag() as Int == 1) setSheetState(1)
                }
                routeMode = true

                with(binding.llEstaciones) {
                    hideView(this)
                    showView(binding.llPlaces)
                    hideView(binding.llLista)
                }

                // firstLoad is set before the programmatic click because the action 12 branch uses
                // it to put the last location into the origin rather than the destination.
                if (originLatLng == null) {
                    firstLoad = true
                    binding.llMyPotition.performClick()
                }
                googleMap?.clear()
                drawRouteIfReady()
                // A new autocomplete session token is created each time route mode is entered.
                sessionToken = AutocompleteSessionToken.newInstance()
            }
            11 -> {
                // The clicked view itself is hidden as part of leaving route mode.
                hideKeyboard(view)
                hideView(view)
                updateListOffset(false)
                if (binding.llLista.getTag() as Int == 1) setSheetState(1)
                routeMode = false

                with(binding) {
                    hideView(llRuta)
                    hideView(tvRutaSubtitleLista)
                    hideView(llPlaces)
                    showView(llEstaciones)
                    showView(ivCloseList)
                    showView(llFilter)
                    hideView(btnVerRuta)
                    hideView(fbtnOpenRuta)
                    showView(fbtnMyPotition)
                }
                googleMap?.clear()
                updateMapVisibility(false)
                // Without a user location a permission request is made; otherwise, with routeMode
                // just cleared, the station list is refreshed.
                if (userLocation == null) {
                    requestLocationPermission()
                } else if (!routeMode) {
                    refreshStationList()
                }
            }
            12 -> {
                // Use the current location as origin (first selection) or destination
                hideKeyboard(view)
                val user: LocationM?
                if (firstLoad) {
                    val appContext = XmartApp.context
                    user = SessionManager2.getInstance().lastLocation
                    user?.let {
                        originText = searchText
                        // loadingStations is set true when the origin is filled and false when the
                        // destination is filled.
                        loadingStations = true
                        originLatLng = LatLng(it.lat.toDouble(), it.lon.toDouble())
                    }
                    binding.confirmInput.removeTextChangedListener(watcherOrigen)
                    binding.confirmInput.setText(R.string.text_my_location)
                    binding.confirmInput.addTextChangedListener(watcherOrigen)
                    // Clearing firstLoad means the first click fills the origin and every later
                    // click replaces the destination.
                    firstLoad = false
                } else {
                    val appContext = XmartApp.context
                    user = SessionManager2.getInstance().lastLocation
                    user?.let {
                        destinationText = searchText
                        loadingStations = false
                        destinationLatLng = LatLng(it.lat.toDouble(), it.lon.toDouble())
                    }
                    binding.passwordInput.removeTextChangedListener(watcherDestino)
                    binding.passwordInput.setText(R.string.text_my_location)
                    binding.passwordInput.addTextChangedListener(watcherDestino)
                }
                hideView(binding.llLista)
                redrawRoute()
                initialized = true
                hideView(view)
            }
            else -> {
                // Resets the search to its empty state, restores the station list, hides the
                // places, favorites and my-position panels, then triggers the my-position button
                // programmatically.
                placeSelected = false
                binding.edtBuscar.setText("")
                hideKeyboard(binding.edtBuscar)
                binding.edtBuscar.clearFocus()
                showView(binding.llLista)
                showView(binding.llEstaciones)
                showView(binding.ivCloseList)
                hideView(binding.llPlaces)
                hideView(binding.llFavoritos)
                hideView(binding.llMyPotition)
                setSheetState(2)
                showView(binding.fbtnMyPotition)
                binding.fbtnMyPotition.performClick()
            }
        }
    }
}
