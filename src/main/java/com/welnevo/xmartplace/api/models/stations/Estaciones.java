/*
 * Gson model splitting a station list into diesel stations under stations_diesel and charge points
 * under stations_charge_point, each kept as its own typed list.
 */
package com.welnevo.xmartplace.api.models.stations;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class Estaciones implements Serializable {
    @SerializedName("stations_diesel")
    @NotNull
    private ArrayList<StationDieselPointM> diesel;

    @SerializedName("stations_charge_point")
    @NotNull
    private ArrayList<StationRechargePointM> electricas;

}
