package app.nearby

import com.welnevo.xmartplace.api.models.stations.StationDieselPointM
import com.welnevo.xmartplace.api.models.stations.StationRechargePointM
import com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation.GalneBexFragment

/**
 * Orders a route's stops (in no file of the first commit; written from its caller,
 * ExitConfirmListener kind 5): nearest to the route's origin first, as the route list draws them
 * (kind 0 charge points, 1 fuel stations).
 */
class RouteItemComparator(val fragment: GalneBexFragment, val kind: Int) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int = distance(a).compareTo(distance(b))

    private fun distance(item: Any): Int = when (kind) {
        0 -> (item as StationRechargePointM).getDistanceFrom(fragment.originLatLng)
        else -> (item as StationDieselPointM).getDistanceFrom(fragment.originLatLng)
    }
}
