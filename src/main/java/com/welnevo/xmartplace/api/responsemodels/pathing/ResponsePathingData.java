/*
 * Gson model for a route reply's "data" object: an alias, a route id, and three lists filled from
 * the "route", "charge_points" and "stations" keys. Only the route id has a getter.
 */
package com.welnevo.xmartplace.api.responsemodels.pathing;

import com.welnevo.xmartplace.api.models.location.LocationRouteM;
import com.welnevo.xmartplace.api.models.stations.StationDieselPointM;
import com.welnevo.xmartplace.api.models.stations.StationRechargePointM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class ResponsePathingData implements Serializable {

    @SerializedName(value = "alias")
    private String alias;

    @SerializedName(value = "charge_points")
    @NotNull
    private ArrayList<StationRechargePointM> chargePoints;

    /**
     * Because this is an int, an absent key leaves 0, and a JSON number outside int range makes
     * Gson fail the parse.
     */
    @SerializedName(value = "route_id")
    private int routeID;

    @SerializedName(value = "route")
    @NotNull
    private ArrayList<LocationRouteM> routes;

    @SerializedName(value = "stations")
    @NotNull
    private ArrayList<StationDieselPointM> stations;

    public final int getRouteID() {
        return this.routeID;
    }
}
