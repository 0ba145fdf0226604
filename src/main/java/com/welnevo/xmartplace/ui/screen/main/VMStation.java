/*
 * Holds up to one diesel point and one recharge point for a station, and reports address,
 * distance, payment availability and location from whichever one the type field selects. Each of
 * those getters switches on type: DIESEL reads diesel, ELECTRICA reads electric, and any other
 * value, MIXTO included, falls to a fixed fallback ("", 0, false or null). Changing type through
 * its setter changes what every getter returns without touching the stored points, and storing a
 * point never changes type.
 */
package com.welnevo.xmartplace.ui.screen.main;

import com.welnevo.xmartplace.api.models.stations.StationDieselPointM;
import com.welnevo.xmartplace.api.models.stations.StationPoint;
import com.welnevo.xmartplace.api.models.stations.StationRechargePointM;
import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import app.dialog.ViewExtensionsKt;

import lombok.Getter;
import lombok.Setter;

/**
 * Lombok adds plain getters for electric, diesel and type here, while only type gets a Lombok
 * setter; the points are set through the explicit setters below.
 */
@Getter
public final class VMStation implements Serializable {
    /**
     * Plain int constants rather than an enum, so they can serve directly as case labels in the
     * switches on type.
     */
    public static final class Modes{
        public static final int ELECTRICA = 1;
        public static final int DIESEL = 2;
        public static final int MIXTO = 3;
        @NotNull
        public static final Modes INSTANCE = new Modes();
    }
    private StationRechargePointM electric;
    private StationDieselPointM diesel;
    /**
     * Starts as ELECTRICA, so a fresh instance answers from the electric point until the type is
     * changed.
     */
    @Setter
    private int type = Modes.ELECTRICA;

    /**
     * Returns the selected point's station name after ViewExtensionsKt.formatConnectorName; a
     * missing point, a null name or a null formatted result all fall through to the empty string,
     * e.g. type DIESEL with diesel null gives "" even when electric is set.
     */
    public String getAddress(){
        switch(type) {
            case Modes.DIESEL: {
                if (diesel != null) {
                    // Both point models are read through their StationPoint type, which supplies
                    // getStationPointName.
                    StationPoint stationPoint = diesel;
                    String stationPointName = stationPoint.getStationPointName();
                    if (stationPointName != null) {
                        String formattedName = ViewExtensionsKt.formatConnectorName(stationPointName);
                        if (formattedName != null) {
                            return formattedName;
                        }
                    }
                }
            } break;
            case Modes.ELECTRICA: {
                if (electric != null) {
                    StationPoint point = electric;
                    String stationPointName = point.getStationPointName();
                    if (stationPointName != null) {
                        String formattedName = ViewExtensionsKt.formatConnectorName(stationPointName);
                        if (formattedName != null) {
                            return formattedName;
                        }
                    }
                }
            } break;
        }
        // Also reached for MIXTO or any unknown type, since neither case matches.
        return "";
    }

    /** The diesel and recharge points under the names the recharge type screen reads them by. */
    public StationDieselPointM getDieselPoint() {
        return diesel;
    }

    public StationRechargePointM getRechargePoint() {
        return electric;
    }

    /**
     * Does not touch type, so with type still ELECTRICA the getters keep reading electric after
     * this call.
     */
    public void setDiesel(StationDieselPointM diesel) {
        this.diesel = diesel;
    }

    public void setElectric(StationRechargePointM electric) {
        this.electric = electric;
    }

    /**
     * The point's distance from the user; 0 when the point for the current type is missing or
     * type is MIXTO.
     */
    public int getDistance() {
        switch (type) {
            case Modes.ELECTRICA:
                if(electric != null){
                    return electric.getDistanceFromUser();
                }
                break;
            case Modes.DIESEL:
                if(diesel != null){
                    return diesel.getDistanceFromUser();
                }
                break;
        }
        return 0;
    }

    /**
     * Mirrors getDistance: false when the selected point is missing or type matches neither case.
     */
    public boolean isAvailable(){
        switch (type) {
            case Modes.ELECTRICA:
                if(electric != null){
                    return electric.getPaymentAvailable();
                }
                break;
            case Modes.DIESEL:
                if(diesel != null){
                    return diesel.getPaymentAvailable();
                }
                break;
        }
        return false;
    }

    /**
     * Callers must handle null, returned for MIXTO, for an unknown type and for a missing selected
     * point.
     */
    public LatLng getLocation(){
        switch(type) {
            case Modes.DIESEL: {
                if (diesel != null) {
                    return diesel.getLatLng();
                }
            } break;
            case Modes.ELECTRICA: {
                if (electric != null) {
                    return electric.getLatLng();
                }
            } break;
        }
        return null;
    }
}
