package com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import androidx.core.content.ContextCompat
import app.charger.GalneBexClickListener
import app.charger.GalneBexDeferredTask
import app.charger.GpsLocationListener
import app.dialog.hideView
import app.dialog.showView
import app.ui.content.ScreenContentLambda
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.maps.android.clustering.ClusterManager
import android.text.TextWatcher
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.charger.GalneBexLoader
import kotlinx.coroutines.launch
import app.charger.ActionToDetalleEstacionFragment
import app.charger.ActionToDetallePuntoFragment
import app.charger.BaseHiltFragment
import app.charger.GalneBexCallback
import app.charger.GalneBexFragmentArgs
import app.ui2.SessionManager2
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import app.charger.GalneBexSearchWatcher
import app.map.cluster.StationClusterItem
import app.pathing.PlacePredictionAdapter
import app.pathing.PlaceSearchItem
import app.pathing.StationListAdapter
import app.pathing.StationListAdapter2
import app.databinding.FragmentGalneBexBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.net.PlacesClient
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.pathing.RouteM
import com.welnevo.xmartplace.api.models.stations.StationDieselPointM
import com.welnevo.xmartplace.api.models.stations.StationRechargePointM
import com.welnevo.xmartplace.ui.screen.main.VMStation
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.XmartApp
import app.charger.DirectionsCallback
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.DirectionsApi
import com.google.maps.GeoApiContext
import com.google.maps.PendingResult
import com.google.maps.model.DirectionsResult
import modules.AppModule

/**
 * The nearby stations and chargers map with its route planner: the list sheet under the map, the
 * origin, destination and search fields, the stations found and the ones added to the route.
 * Its callbacks (GalneBexCallback, GalneBexDeferredTask, GalneBexDragListener, ...) work on the
 * state held here.
 */
class GalneBexFragment : BaseHiltFragment<FragmentGalneBexBinding>() {

    /** The nearby chargers' view model: GalneBexLoader fills its state with the charge points around. */
    val viewModel: GalneBexViewModel by viewModels()

    /** The charge points the filter screen found (with its filter), when it opened this map. */
    val args: GalneBexFragmentArgs get() = GalneBexFragmentArgs.fromBundle(arguments ?: Bundle())

    var googleMap: GoogleMap? = null
    var placesClient: PlacesClient? = null

    var routeMode = false
    var rechargeMode = true
    var firstLoad = true
    var initialized = false
    var showAllStations = false
    var routeFinalized = false
    var loadingStations = false
    /** A searched place is picked: the list label then asks for another place. */
    var placeSelected = false

    @JvmField
    var originLatLng: LatLng? = null
    var destinationLatLng: LatLng? = null
    var userLocation: LatLng? = null
    var originText: String? = null
    var destinationText: String? = null
    var searchText: String? = null
    var currentRoute: RouteM? = null
    var pendingRecentStation: PlaceSearchItem? = null
    var selectedMarker: Marker? = null

    var dieselStations = ArrayList<StationDieselPointM>()
    var rechargeStations = ArrayList<StationRechargePointM>()
    var dieselRouteItems = ArrayList<StationDieselPointM>()
    var rechargeRouteItems = ArrayList<StationRechargePointM>()
    var rechargeRouteStations = ArrayList<StationRechargePointM>()
    var dieselRouteStations = ArrayList<StationDieselPointM>()
    val favoriteStations = ArrayList<AutocompletePrediction>()
    var clusterItems = ArrayList<StationClusterItem>()
    var clusterManager: ClusterManager<StationClusterItem>? = null
    /** The autocomplete session of the route search, new for each route (GalneBexClickListener 10). */
    var sessionToken: AutocompleteSessionToken? = null
    /** The location settings were opened (GalneBexClickListener 4): the next fix refreshes the map. */
    var resumeNeedsLocation = false
    var routeResults = ArrayList<Any>()
    /** The points of the route found, in order (FutureListener 18 keeps them from the directions). */
    var routePoints = ArrayList<LatLng>()
    private var directionsContext: GeoApiContext? = null

    /**
     * The map screen is up to take a route: set when its view is made (init) and cleared when the
     * view goes, so directions that come back after the user left are not worked on. This build has
     * no Google map view (googleMap stays null without Play services): the line is drawn only when
     * there is one, the stations along the route are listed either way.
     */
    var mapReady = false

    var mapAdapter: PlacePredictionAdapter? = null
    var dieselAdapter: StationListAdapter? = null
    var rechargeAdapter: StationListAdapter? = null
    var dieselRouteAdapter: StationListAdapter2? = null
    var rechargeRouteAdapter: StationListAdapter2? = null

    /** Watchers of the origin, destination and search fields. */
    val watcherOrigen: TextWatcher = GalneBexSearchWatcher(this, 0)
    val watcherDestino: TextWatcher = GalneBexSearchWatcher(this, 1)
    val watcherBuscar: TextWatcher = GalneBexSearchWatcher(this, 2)

    /** Sheet geometry in pixels, measured once the layout is done (GalneBexDeferredTask). */
    var mapPadding = 0
    var cachedMarkerSize = 0
    var screenHeight = 0
    var expandedListHeight = 0
    var buttonsHeight = 0
    var minDragY = 0
    /** List height when a drag starts, and the finger's last Y. */
    var pendingAction = 0
    var listState = 0

    /**
     * Sheet states as the drag listener cycles them: 1 expanded (the map shows only above the
     * list), 2 the list at its opened height, 4 collapsed to the buttons row. The state is kept in
     * the list's tag.
     */
    fun setSheetState(state: Int) {
        val list = binding.llLista
        val params = list.layoutParams
        params.height = when (state) {
            1 -> screenHeight - mapPadding
            2 -> expandedListHeight
            else -> buttonsHeight
        }
        list.layoutParams = params
        list.tag = state
    }

    /** In route mode the list opens lower, under the origin and destination fields. */
    fun updateListOffset(route: Boolean) {
        minDragY = if (route) mapPadding + buttonsHeight else mapPadding
    }

    fun selectClusterItem(item: StationClusterItem?) {
        clusterItems.forEach { it.isSelected = it === item }
    }

    fun resetSelectedMarker() {
        selectedMarker = null
        clusterItems.forEach { it.isSelected = false }
    }

    /** A route needs both ends: then its directions are asked for again. */
    fun redrawRoute() {
        val origin = originLatLng ?: return
        val destination = destinationLatLng ?: return
        googleMap?.clear()
        fetchDirections("${origin.latitude},${origin.longitude}", "${destination.latitude},${destination.longitude}")
    }

    /**
     * Draws the route found (routePoints) once its stations are worked out (GalneBexDeferredTask 3),
     * and again when route mode comes back (GalneBexClickListener 10): the line on the map, when
     * there is one, and the list of the stations along it, each of which can be added to the route
     * (GalneBexCallback 7 and 9) or opened (6 and 8). An end edited since (routeFinalized) leaves
     * it undrawn until its new directions come.
     */
    fun drawRouteIfReady() {
        if (!routeMode || routeFinalized || routePoints.isEmpty()) return
        googleMap?.addPolyline(PolylineOptions().addAll(routePoints))
        val originName = binding.confirmInput.text.toString()
        rechargeRouteAdapter = StationListAdapter2(rechargeRouteStations as ArrayList<Any>, originLatLng, originName, true,
            { GalneBexCallback(this, 6)(it) }, { GalneBexCallback(this, 7)(it) }, 1.toByte())
        dieselRouteAdapter = StationListAdapter2(dieselRouteStations as ArrayList<Any>, originLatLng, originName, true,
            { GalneBexCallback(this, 8)(it) }, { GalneBexCallback(this, 9)(it) })
        showTabList()
        updateRouteUi(true)
    }

    /** The route dialog came back with no saved route (ExitConfirmListener 5): the route list is drawn as no route's. */
    var hasNoResults = false

    fun showNoResults(show: Boolean) = updateRouteUi(!show)

    /**
     * With a route drawn its list, subtitle and open-route button show; without one they hide, with
     * the see-route button (which a stop added to the route shows).
     */
    fun updateRouteUi(drawn: Boolean) {
        if (view == null) return
        if (drawn) {
            binding.llPlaces.hideView()
            binding.llEstaciones.showView()
            binding.tvRutaSubtitleLista.showView()
            binding.fbtnOpenRuta.showView()
        } else {
            binding.tvRutaSubtitleLista.hideView()
            binding.btnVerRuta.hideView()
            binding.fbtnOpenRuta.hideView()
        }
    }

    /**
     * Directions between the two "lat,lng" ends, asked of the directions service at its setting
     * (R.string.directions_base_url, or the tests' xmartplace.baseUrl) with the app's Google key;
     * DirectionsCallback hands the result to FutureListener 18, which works out the route.
     */
    fun fetchDirections(origin: String, destination: String) {
        routeFinalized = false
        showLoading()
        val baseUrl = System.getProperty(AppModule.BASE_URL_PROPERTY) ?: getString(R.string.directions_base_url)
        val context = directionsContext ?: GeoApiContext.Builder()
            .apiKey(XmartApp.instance.getPlacesApiKey(requireContext()))
            .baseUrlOverride(baseUrl.trimEnd('/'))
            .build().also { directionsContext = it }
        DirectionsApi.getDirections(context, origin, destination).setCallback(DirectionsCallback(this) as PendingResult.Callback<DirectionsResult>)
    }

    /** The picked place goes first in the recent searches and the stations around it are shown. */
    fun saveRecentAndRefresh() {
        pendingRecentStation = null
        showAllStations = true
    }

    /**
     * Ends the "all stations" view and the text search; with reload the lists are drawn again
     * from the stations already loaded.
     */
    fun resetFilter(reload: Boolean) {
        showAllStations = false
        searchText = null
        if (reload) {
            dieselAdapter?.notifyDataSetChanged()
            rechargeAdapter?.notifyDataSetChanged()
        }
    }

    /** The map's station markers are grouped by a cluster manager on the map, once it is there. */
    fun setupClusterManager(map: GoogleMap?) {
        map ?: return
        clusterManager = ClusterManager(requireContext(), map)
    }

    fun showRechargeTab() {
        rechargeMode = true
        showTabList()
        if (routeMode) redrawRoute()
    }

    fun showDieselTab() {
        rechargeMode = false
        showTabList()
        if (routeMode) redrawRoute()
    }

    /**
     * The list shows the picked tab's kind: the charge points or the fuel stations; in route mode the
     * route's, whose stations a tab change works out again for its kind (redrawRoute).
     */
    fun showTabList() {
        binding.rvEstaciones.adapter = if (routeMode) (if (rechargeMode) rechargeRouteAdapter else dieselRouteAdapter)
            else if (rechargeMode) rechargeAdapter else dieselAdapter
    }

    /** A tab change starts from the plain map: no markers, no search. */
    fun resetMapAndSearch() {
        googleMap?.clear()
        resetFilter(true)
    }

    /** The GPS notice shows while the map waits for the user's location. */
    fun updateMapVisibility(waiting: Boolean) {
        if (waiting) binding.rlGps.showView() else binding.rlGps.hideView()
    }

    /** The map asks the GPS for the user's location (GpsLocationListener 0), once allowed. */
    fun requestLocationPermission() {
        val manager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            (requireActivity() as MActivity).requestLocationPermission()
        } else if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000L, 10.0f, locationListener, Looper.getMainLooper())
        }
    }

    val locationListener = GpsLocationListener(this, 0)

    /** The stations around the user are asked for again. */
    fun loadStations() {
        viewLifecycleOwner.lifecycleScope.launch { GalneBexLoader(viewModel).load() }
    }

    fun refreshStationList() = loadStations()

    /** Back from the location settings: the map follows the user's location again. */
    fun refreshLocation(waiting: Boolean) {
        updateMapVisibility(waiting)
        requestLocationPermission()
    }

    /** With the search field emptied, the last predictions list is shown again. */
    fun updateRecentList() {
        favoriteStations.clear()
        mapAdapter?.notifyDataSetChanged()
    }

    override fun init() {
        // A top-level screen of the bottom bar, as home and profile are (onboarding hid the bar).
        (requireActivity() as MActivity).setBottomBarVisible(true)
        mapReady = true
        // Places is set up with the app's key, as the billing and RFID screens do; without a key
        // there is no client and no place search.
        val apiKey = XmartApp.instance.getPlacesApiKey(requireContext())
        if (apiKey.isNotEmpty()) {
            if (!Places.isInitialized()) {
                Places.initializeWithNewPlacesApiEnabled(requireActivity().applicationContext, apiKey)
            }
            placesClient = Places.createClient(requireContext())
        }
        // The place predictions (GalneBexCallback 3) are listed in recyclerList3.
        binding.recyclerList3.layoutManager = LinearLayoutManager(requireContext())
        // The search watchers come after the fields' restored text (GalneBexDeferredTask 1), which would hide the list.
        binding.root.post(GalneBexDeferredTask(this, 1))
        // The charge points and fuel stations around the user come through the view model; its state
        // keeps the screen's lists (and the session's, which home reads for the nearest one).
        binding.rvEstaciones.layoutManager = LinearLayoutManager(requireContext())
        // The favourites row opens the user's favourite stations and charge points.
        binding.llFavoritos.setOnClickListener {
            setupEventAnalytics(EventModel("navigation", "clic favorite", "favorito_", ""), createScreenModel())
            findNavController().navigate(R.id.action_cargadorCercanoFragment_to_favoritoFragment)
        }
        // The map's buttons, each with its GalneBexClickListener kind: the filter row opens the
        // charge points' filter with the filter last applied (1), the route button turns route
        // mode on (10) and its close button off (11), my position fills an end of the route (12),
        // the open-route button opens the planned route in a maps app (7), the selector picks
        // charge points (8) or fuel stations (9).
        binding.llFilter.setOnClickListener(GalneBexClickListener(this, 1))
        binding.fbtnOpenRuta.setOnClickListener(GalneBexClickListener(this, 7))
        binding.btnRuta.setOnClickListener(GalneBexClickListener(this, 10))
        binding.btnActionRuta.setOnClickListener(GalneBexClickListener(this, 11))
        binding.llMyPotition.setOnClickListener(GalneBexClickListener(this, 12))
        binding.tvTabRecarga.setOnClickListener(GalneBexClickListener(this, 8))
        binding.tvTabRepostaje.setOnClickListener(GalneBexClickListener(this, 9))
        binding.llLista.tag = 2
        binding.btnVerRuta.setContent { ScreenContentLambda(this, 6)() }
        requestLocationPermission()
        loadStations()
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                // A filtered map lists the charge points its filter found.
                (args.filteredChargePoints?.chargePoints?.let { ArrayList(it) } ?: state.stationsRecharge)?.let {
                    rechargeStations = it
                    SessionManager2.getInstance().rechargeStations = it
                    // A card opens the charge point (GalneBexCallback 15), its arrow the maps app (16).
                    rechargeAdapter = StationListAdapter(it as ArrayList<Any>, { item -> GalneBexCallback(this@GalneBexFragment, 15)(item) },
                        { }, { item -> GalneBexCallback(this@GalneBexFragment, 16)(item) }, false, 1)
                    showTabList()
                }
                // The fuel stations around (the session's too: home and the centre button read the
                // nearest); a card opens its detail (GalneBexCallback 13), its arrow the maps app (14).
                state.stationsFavsDiesel?.let {
                    dieselStations = it
                    SessionManager2.getInstance().dieselStations = it
                    dieselAdapter = StationListAdapter(it as ArrayList<Any>, { item -> GalneBexCallback(this@GalneBexFragment, 13)(item) },
                        { }, { item -> GalneBexCallback(this@GalneBexFragment, 14)(item) }, false, 0)
                    showTabList()
                }
            }
        }
    }

    override fun onDestroyView() {
        mapReady = false
        (requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(locationListener)
        directionsContext?.shutdown()
        directionsContext = null
        super.onDestroyView()
    }

    override fun getViewBinding(): FragmentGalneBexBinding = FragmentGalneBexBinding.inflate(layoutInflater)

    companion object {
        @JvmStatic
        fun createScreenModel() = ScreenModel("", "gow/estaciones_y_cargadores", "fragment",
            "estaciones y cargadores", "estaciones y cargadores", "", "", "", "", "")

        @JvmStatic
        fun navigateToDieselStation(fragment: GalneBexFragment, station: StationDieselPointM) =
            fragment.findNavController().navigate(ActionToDetalleEstacionFragment(station))

        @JvmStatic
        fun navigateToRechargeStation(fragment: GalneBexFragment, station: StationRechargePointM) =
            fragment.findNavController().navigate(ActionToDetallePuntoFragment(station))

        /** Asks Places for predictions of the typed text; GalneBexCallback(3) lists them. */
        @JvmStatic
        fun searchPlaces(fragment: GalneBexFragment, text: String) {
            val client = fragment.placesClient ?: return
            val request = FindAutocompletePredictionsRequest.builder().setQuery(text).build()
            client.findAutocompletePredictions(request).addOnSuccessListener { GalneBexCallback(fragment, 3)(it) }
        }

        /** A tapped station opens its detail: diesel stations and charge points each their own. */
        @JvmStatic
        fun applyStationSelection(fragment: GalneBexFragment, station: VMStation) {
            station.getDiesel()?.let { navigateToDieselStation(fragment, it) }
            station.getElectric()?.let { navigateToRechargeStation(fragment, it) }
        }
    }
}
