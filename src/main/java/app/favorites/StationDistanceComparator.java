/*
 * Raw comparator that orders station points by their distance from a fixed origin. The kind given
 * at construction decides which station model both arguments are cast to and which distance method
 * is called. The two distances are then compared with ComparisonUtils.compare.
 */
package app.favorites;

import com.welnevo.xmartplace.api.models.stations.StationDieselPointM;
import com.welnevo.xmartplace.api.models.stations.StationRechargePointM;
import com.google.android.gms.maps.model.LatLng;

import java.util.Comparator;

import util.order.ComparisonUtils;

public final class StationDistanceComparator implements Comparator {
    public final LatLng origin;

    public final int kind;

    public StationDistanceComparator(LatLng origin, int kind) {
        this.kind = kind; this.origin = origin;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Kind 0 means diesel points and getDistanceFrom; any other value means recharge points
        // and getDistance. Passing the other model throws ClassCastException.
        switch(this.kind) {
            case 0: {
                StationDieselPointM dieselStation = (StationDieselPointM)first;
                LatLng origin = this.origin;
                return ComparisonUtils.compare(dieselStation.getDistanceFrom(origin), ((StationDieselPointM)second).getDistanceFrom(origin));
            }
            default: {
                StationRechargePointM rechargeStation = (StationRechargePointM)first;
                LatLng origin = this.origin;
                return ComparisonUtils.compare(rechargeStation.getDistance(origin), ((StationRechargePointM)second).getDistance(origin));
            }
        }
    }
}
