/*
 * Abstract base for station points on the map; subclasses supply coordinates, active state and
 * point type, while this class holds the Gson-filled name and distances. getDistanceFromUser
 * measures from the session's last location to getLatLng and falls back to the server-sent
 * distance.
 */
package com.welnevo.xmartplace.api.models.stations;

import android.content.Context;
import android.location.Location;

import com.welnevo.xmartplace.XmartApp;
import com.welnevo.xmartplace.api.models.location.LocationM;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import app.ui2.SessionManager2;

public abstract class StationPoint {

    @SerializedName("name")
    private String stationPointName = "";

    @SerializedName("distance")
    private float distanceFilter;

    /**
     * The field named distance reads the JSON key distance_inconsistent_type, while the key
     * distance fills distanceFilter as a float.
     */
    @SerializedName("distance_inconsistent_type")
    private int distance;

    public final String getStationPointName() {
        return stationPointName;
    }

    public abstract LatLng getLatLng();

    // Distance in metres from the user's last known location, or the server value if unknown
    public final int getDistanceFromUser() {
        Context context = XmartApp.appContext;
        LocationM location = SessionManager2.getInstance().lastLocation;
        LatLng point = getLatLng();

        // With no stored location or no subclass coordinates, the integer from
        // distance_inconsistent_type is returned unchanged.
        if (location == null || point == null) return distance;
        Location locationA = new Location("My Location");
        // The stored coordinates are strings, so a non-numeric value makes parseDouble throw
        // NumberFormatException.
        locationA.setLatitude(Double.parseDouble(location.getLat()));
        locationA.setLongitude(Double.parseDouble(location.getLon()));

        Location locationB = new Location("Station Location");
        locationB.setLatitude(point.latitude);
        locationB.setLongitude(point.longitude);

        // distanceTo returns metres as a float, and the cast drops the fraction, so 152.8 becomes
        // 152.
        return (int) locationA.distanceTo(locationB);
    }

    public abstract boolean isActive();

    public final int getDistance() {
        return distance;
    }

    public abstract String getPointType();
}
