package app.charger;

import com.welnevo.xmartplace.api.models.stations.StationDieselPointM;
import com.welnevo.xmartplace.api.models.stations.StationRechargePointM;
import com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation.GalneBexFragment;

import java.util.Comparator;

import util.order.ComparisonUtils;

/**
 * Orders stations by their distance from the fragment's originLatLng, which is read again on every
 * comparison. sortField picks the element type. Values 0, 3, 5 and 6 treat elements as
 * StationDieselPointM and use getDistanceFrom. Values 1, 2 and any other treat them as
 * StationRechargePointM and use getDistance.
 */
public final class StationComparator implements Comparator {

    public final int sortField;
    public final GalneBexFragment fragment;

    public StationComparator(GalneBexFragment fragment, int sortField) {
        this.sortField = sortField;
        this.fragment = fragment;
    }

    /**
     * Every element must have the type that sortField selects, or the cast throws
     * ClassCastException. For example, with sortField 1 a list of StationDieselPointM fails on its
     * first comparison.
     */
    @Override
    public final int compare(Object o1, Object o2) {
        switch (sortField) {
            case 0:
                return ComparisonUtils.compare(((StationDieselPointM) o1).getDistanceFrom(fragment.originLatLng), ((StationDieselPointM) o2).getDistanceFrom(fragment.originLatLng));
            case 1:
            case 2:
                return ComparisonUtils.compare(((StationRechargePointM) o1).getDistance(fragment.originLatLng), ((StationRechargePointM) o2).getDistance(fragment.originLatLng));
            case 3:
            case 5:
            case 6:
                return ComparisonUtils.compare(((StationDieselPointM) o1).getDistanceFrom(fragment.originLatLng), ((StationDieselPointM) o2).getDistanceFrom(fragment.originLatLng));
            default:
                return ComparisonUtils.compare(((StationRechargePointM) o1).getDistance(fragment.originLatLng), ((StationRechargePointM) o2).getDistance(fragment.originLatLng));
        }
    }
}
