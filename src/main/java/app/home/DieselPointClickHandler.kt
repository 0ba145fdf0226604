/*
 * Acts as a no-argument click callback for one diesel station on the home screen. The constructor
 * that built it sets kind, and invoke branches on that value. A card click opens one of two
 * navigation destinations, chosen by the station's range flag. A link click records an analytics
 * event and then opens the station's coordinates from the fragment's activity.
 */
package app.home

import android.util.Log
import app.dialog.openCoordinates
import app.ui.base.AnalyticsHelper
import app.ui2.NavigationHelper
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.stations.StationDieselPointM
import com.welnevo.xmartplace.ui.screen.newhome.HomeFragment

// The argument order picks the action: station first handles a card click,
// fragment first handles a link click.
class DieselPointClickHandler : () -> Unit {

    private val fragment: HomeFragment

    private val station: StationDieselPointM

    /**
     * Only the constructors set this: 0 for a card click and 1 for a link click. invoke treats
     * every value other than 0 as a link click.
     */
    private val kind: Int

    constructor(station: StationDieselPointM, fragment: HomeFragment) {
        this.kind = 0
        this.station = station
        this.fragment = fragment
    }

    constructor(fragment: HomeFragment, station: StationDieselPointM) {
        this.kind = 1
        this.station = station
        this.fragment = fragment
    }

    override fun invoke() {
        when (this.kind) {
            0 -> {
                Log.e(
                    "depuro",
                    "onCardClick - updateDistance not electric"
                )
                // If true, the station goes to the FichaEstacion action; if false, to the
                // DetalleDiesel action. Both actions receive the same station object as their
                // argument.
                if (station.isWithinStationRange) {
                    NavigationHelper.findNavController(this.fragment).navigate(
                        HomeFragmentDirections.actionHomeFragmentToFichaEstacion(
                            this.station
                        )
                    )
                } else {
                    NavigationHelper.findNavController(this.fragment).navigate(
                        HomeFragmentDirections.actionHomeFragmentToDetalleDiesel(
                            this.station
                        )
                    )
                }
            }
            else -> {
                Log.e(
                    "depuro",
                    "onLinkClick - updateDistance not electric"
                )
                // The event is recorded before the coordinates are opened. A null station name is
                // sent as an empty string.
                AnalyticsHelper.setupEventAnalytics(
                    this.fragment,
                    EventModel(
                        "navigation",
                        "clic icono",
                        "tu estacion mas cercana_flecha localizacion",
                        station.stationPointName.orEmpty()
                    ),
                    HomeFragment.homeScreenModel()
                )
                // requireActivity throws if the fragment is not attached to an activity when the
                // click happens.
                this.fragment.requireActivity().openCoordinates(
                    this.station.lat,
                    this.station.lon
                )
            }
        }
    }
}
