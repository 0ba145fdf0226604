/*
 * Lists the signed-in user's favorites in one of three categories (recharge stations, diesel
 * stations or routes), picked with three icons. Each select method swaps the icon images and sets
 * filterType, then loadFavorites clears the lists and adapters and sends the request for that
 * type. The request's callback object is given a FavoritePresenter built on this fragment. Routes
 * take two requests, one to the diesel API and one to the recharge API, and showListIfReady builds
 * the route adapter only when both pathing flags are true. showMessage and removeRoute drop a
 * removed item from the in-memory list and switch to the empty state when that list becomes empty.
 */
package com.welnevo.xmartplace.ui.screen.favorito

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.hideView
import app.dialog.showView
import app.favorite.ErrorView
import app.favorite.FavoritePresenter
import app.favorites.FavoriteActionHandler
import app.favorites.FavoriteRouteAdapter
import app.favorites.FavoriteRoutesCallback
import app.favorites.FavoriteStationsCallback
import app.pathing.StationListAdapter
import app.ui.base.AnalyticsHelper
import app.ui.base.AnalyticsNoOpAction
import app.ui.base.LoadingView
import app.databinding.FavoritoBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.models.filter.PageM
import com.welnevo.xmartplace.api.models.pathing.RouteM
import com.welnevo.xmartplace.api.models.stations.StationDieselPointM
import com.welnevo.xmartplace.api.models.stations.StationRechargePointM
import com.welnevo.xmartplace.api.requestmodels.base.BaseRequest
import com.welnevo.xmartplace.api.requestmodels.favorite.ListFavoriteRequest
import com.welnevo.xmartplace.api.utils.BodyGenerator
import com.welnevo.xmartplace.api.utils.RequestGenerator
import androidx.viewbinding.ViewBinding
import app.ui2.SessionManager2
import writer.ApiClient
import writer.AppPreferences

class FavoritoFragment : AnalyticsHelper<FavoritoBinding>(), ErrorView, LoadingView {
    /**
     * loadFavorites replaces these three lists with new empty ones before every request.
     */
    var rechargePoints: ArrayList<StationRechargePointM>  = ArrayList()
    var dieselPoints: ArrayList<StationDieselPointM>  = ArrayList()
    var routes: ArrayList<RouteM> = ArrayList()
    var routeAdapter : FavoriteRouteAdapter? = null
    var rechargeAdapter : StationListAdapter? = null
    var dieselAdapter : StationListAdapter? = null
    /**
     * One flag per route request; loadFavorites resets both to false, and showListIfReady does
     * nothing until both are true.
     */
    var pathingFirstLoaded = false
    var pathingSecondLoaded = false
    /**
     * Reset to 1 on every load and sent with a page size of 500 in the station requests; the route
     * requests carry no paging.
     */
    var page = 1
    val pageSize = 500
    //type 1-> recargas
    //type 2-> depostios
    //type 3-> rutas
    var filterType = 2
    /**
     * Each presenter wraps this fragment with a different numeric argument; only favoritesCallback
     * and pathingCallback are handed to requests in this class.
     */
    val defaultCallback = FavoritePresenter(this)
    val secondaryCallback = FavoritePresenter(this, 1)
    val favoritesCallback = FavoritePresenter(this, 2)
    val pathingCallback = FavoritePresenter(this, 3)
    /**
     * Read once when the fragment is constructed, so a user change in preferences is not picked up
     * later; requests are skipped when its id is null.
     */
    val currentUser = AppPreferences.getInstance().user

    override fun getViewBinding(): ViewBinding = FavoritoBinding.inflate(layoutInflater)

    override fun init() {
        binding.innerBinding.titleView.text = getString(R.string.menu_favorite)

        // A true "critcelesi" preference opens on recharge; false or absent opens on diesel.
        val hasCritce = AppPreferences.getInstance().prefs.getBoolean("critcelesi",false)

        if (hasCritce) {
            selectRechargeFilter()
        } else {
            selectDieselFilter()
        }
        // The listeners must be attached before the performClick calls below, or the first load
        // would never start.
        binding.iconTwo.setOnClickListener {
            selectDieselFilter()
            loadFavorites()
        }
        binding.iconOne.setOnClickListener {
            selectRechargeFilter()
            loadFavorites()
        }
        binding.iconThree.setOnClickListener { selectRouteFilter() }
        binding.rvFavoritos.layoutManager = LinearLayoutManager(requireContext())
        // Repeats the same preference check and clicks the matching icon, so its listener runs the
        // select method again and starts the first loadFavorites.
        if (AppPreferences.getInstance().prefs.getBoolean("critcelesi",false)) {
            binding.iconOne.performClick()
        }else{
            binding.iconTwo.performClick()
        }
    }

    /**
     * Does not load by itself; the icon's click listener calls loadFavorites afterwards.
     */
    fun selectDieselFilter() {
        binding.iconOne.setImageResource(R.drawable.favorite_recarga_off)
        binding.iconTwo.setImageResource(R.drawable.favorite_diesel_on)
        binding.iconThree.setImageResource(R.drawable.favorite_ruta_off)
        filterType = 2
    }

    fun selectRechargeFilter() {

        binding.iconOne.setImageResource(R.drawable.favorite_recarga_on)
        binding.iconTwo.setImageResource(R.drawable.favorite_diesel_off)
        binding.iconThree.setImageResource(R.drawable.favorite_ruta_off)
        filterType = 1
    }

    /**
     * Unlike the other two select methods, this one starts the load itself, because its click
     * listener only calls this method.
     */
    private fun selectRouteFilter() {
        binding.iconOne.setImageResource(R.drawable.favorite_recarga_off)
        binding.iconTwo.setImageResource(R.drawable.favorite_diesel_off)
        binding.iconThree.setImageResource(R.drawable.favorite_ruta_on)
        filterType = 3
        loadFavorites()
    }

    fun loadFavorites() {
        this.rechargePoints = ArrayList()
        this.dieselPoints = ArrayList()
        this.routes = ArrayList()
        //Clear lists and reload
        this.routeAdapter?.let {
            it.items.clear()
            it.notifyDataSetChanged()
        }
        this.dieselAdapter?.let {
            it.items.clear()
            it.notifyDataSetChanged()
        }
        this.rechargeAdapter?.let {
            it.items.clear()
            it.notifyDataSetChanged()
        }
        this.pathingSecondLoaded = false
        this.pathingFirstLoaded = false
        // Both the empty layout and the list stay hidden until a response decides which to show.
        binding.llEmpty.hideView()
        binding.rvFavoritos.hideView()
        page = 1

        // Type 1 goes to the recharge API with callback index 1, type 2 to the diesel API with
        // index 0; for example type 2 and user id 42 send dieselApi.listFav(42, body) with page 1,
        // size 500.
        when (filterType) {
            1 -> {
                currentUser.id?.let {
                    val context: Context = XmartApp.context

                    ApiClient.instance.rechargeApi.listFav(
                        it,
                        BodyGenerator.createBody(RequestGenerator(BaseRequest(
                            ListFavoriteRequest().apply {
                                // The request body carries the last known location from
                                // SessionManager2.
                                data = SessionManager2.getInstance().lastLocation
                                page = PageM().apply {
                                    setNumber(this@FavoritoFragment.page)
                                    setSize(pageSize)
                                }
                            }
                        )))).enqueue(FavoriteStationsCallback(false, favoritesCallback, 1))
                }
            }
            2 -> {
                currentUser.id?.let {
                    val context: Context = XmartApp.context

                    ApiClient.instance.dieselApi.listFav(
                        it,
                        BodyGenerator.createBody(RequestGenerator(BaseRequest(
                            ListFavoriteRequest().apply {
                                data = SessionManager2.getInstance().lastLocation
                                page = PageM().apply {
                                    setNumber(this@FavoritoFragment.page)
                                    setSize(pageSize)
                                }
                            }
                        )))).enqueue(FavoriteStationsCallback(false, favoritesCallback, 0))
                }
            }
            // Both route requests run in parallel, diesel tagged 0 and recharge tagged 1; with a
            // null id neither is sent and both flags stay false.
            3 -> {
                currentUser.id?.let {
                    ApiClient.instance.dieselApi.getPathing(it).enqueue(FavoriteRoutesCallback(false, pathingCallback, 0))
                }
                currentUser.id?.let {
                    ApiClient.instance.rechargeApi.getPathing(it).enqueue(FavoriteRoutesCallback(false, pathingCallback, 1))
                }
            }
        }
    }

    /**
     * Picks the message for the current filter; any other filterType keeps the previous text but
     * still shows the empty layout.
     */
    fun updateEmptyState() {
        when (filterType) {
            1 -> binding.emptyView.setText(R.string.no_recarge_favorite)
            2 -> binding.emptyView.setText(R.string.no_diesel_favorite)
            3 -> binding.emptyView.setText(R.string.no_route_favorite)
        }
        binding.llEmpty.showView()
        binding.rvFavoritos.hideView()
    }

    /**
     * For example, if the diesel request returned two routes and the recharge one none, routes has
     * size 2 and the list is shown; with zero routes the empty state appears instead.
     */
    fun showListIfReady() {
        if (pathingFirstLoaded && pathingSecondLoaded) {
            if (routes.size > 0) {
                // A new adapter is built on every call, with handlers tagged 0 and 1 passed for
                // the two route actions.
                routeAdapter = FavoriteRouteAdapter(
                    routes,
                    FavoriteActionHandler(this, 0),
                    FavoriteActionHandler(this, 1)
                )
                binding.rvFavoritos.showView()
                binding.rvFavoritos.adapter = routeAdapter
            } else {
                updateEmptyState()
            }
        }
    }

    override fun showError(error: Error) {
        showErrorCodes(error, AnalyticsNoOpAction.UNIT_ONE)
    }

    /**
     * Removes the first station whose id matches from the list of the active filter; with
     * filterType 3 nothing happens.
     */
    override fun showMessage(stationID: String, add: Boolean) {
        when (filterType) {
            1 -> {
                val removed = rechargePoints.firstOrNull {
                    it.stationId == stationID
                }

                if (removed != null) {
                    rechargePoints.remove(removed)
                    rechargeAdapter?.notifyDataSetChanged()
                    if (rechargePoints.size == 0) updateEmptyState()
                }
            }
            2 -> {
                val removed = dieselPoints.firstOrNull {
                    it.stationID == stationID
                }

                if (removed != null) {
                    dieselPoints.remove(removed)
                    dieselAdapter?.notifyDataSetChanged()
                    if (dieselPoints.size == 0) updateEmptyState()
                }
            }
        }
    }

    /**
     * Null errors are passed straight through to showErrorCodes with the same no-op action as
     * showError.
     */
    fun onPathingError(error: Error?) {
        showErrorCodes(error, AnalyticsNoOpAction.UNIT_ONE)
    }

    fun onRouteError(error: Error?) {
        showErrorCodes(error, AnalyticsNoOpAction.UNIT_ONE)
    }

    /**
     * Matching on id and isDiesel together keeps routes from the two APIs apart; removeRoute(7,
     * true) removes diesel route 7 but leaves a recharge route 7.
     */
    fun removeRoute(id: Int, b: Boolean) {
        val removed = routes.firstOrNull {
            it.id == id && it.isDiesel == b
        }

        if (removed != null ) {
            routes.remove(removed)
            routeAdapter?.notifyDataSetChanged()
            if (routes.size == 0) updateEmptyState()
        }
    }
}
