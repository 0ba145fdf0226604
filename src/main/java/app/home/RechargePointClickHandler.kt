/*
 * Acts as a no-argument click callback for one recharge station on the home screen. The
 * constructor used sets kind, and invoke branches on it. A card click navigates on one of two
 * paths, chosen by isNearUser: to the fichaElectrica destination with the station in a bundle, or
 * through the DetallePunto action. A link click records an analytics event and then opens the
 * station's location.
 */
package app.home

import android.os.Bundle
import android.util.Log
import util.EventModelFactory
import app.dialog.getNavController
import app.dialog.openLocation
import app.ui.base.AnalyticsHelper
import app.ui2.NavigationHelper
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.stations.StationRechargePointM
import com.welnevo.xmartplace.ui.screen.newhome.HomeFragment

// The argument order picks the action: station first handles a card click,
// fragment first handles a link click.
class RechargePointClickHandler : () -> Unit {

    private val fragment: HomeFragment

    private val station: StationRechargePointM

    /**
     * The station-first constructor sets 0 and the fragment-first constructor sets 1. Any value
     * other than 0 takes the link branch.
     */
    private val kind: Int

    constructor(station: StationRechargePointM, fragment: HomeFragment) {
        this.kind = 0
        this.station = station
        this.fragment = fragment
    }

    constructor(fragment: HomeFragment, station: StationRechargePointM) {
        this.kind = 1
        this.station = station
        this.fragment = fragment
    }

    override fun invoke() {
        when (this.kind) {
            0 -> {
                Log.e("depuro", "onCardClick - updateDistance")
                if (this.station.isNearUser) {
                    val bundle = Bundle()
                    // The station is stored under the key serializable_data, which the receiving
                    // destination has to read back. If getNavController returns null, no
                    // navigation happens.
                    bundle.putSerializable("serializable_data", this.station)
                    fragment.getNavController()?.navigate(R.id.fichaElectrica, bundle)
                } else {
                    NavigationHelper.findNavController(fragment).navigate(
                        HomeFragmentDirections.actionHomeFragmentToDetallePunto(
                            this.station
                        )
                    )
                }
            }
            else -> {
                Log.e("depuro", "onLinkClick - updateDistance")
                // EventModelFactory builds the event, and its contentType and itemId are then set.
                // The station's name is not attached to this event.
                AnalyticsHelper.setupEventAnalytics(
                    this.fragment,
                    EventModelFactory.create("navigation").apply {
                        this.contentType = "clic boton"
                        this.itemId = "tu estacion mas cercana_flecha localizacion"
                    },
                    HomeFragment.homeScreenModel()
                )
                // requireActivity throws if the fragment is detached when the click happens.
                this.fragment.requireActivity().openLocation(this.station.location)
            }
        }
    }
}
