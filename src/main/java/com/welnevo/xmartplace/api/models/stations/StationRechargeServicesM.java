/*
 * Gson model of the amenities a recharge station offers, one boolean per JSON key with a matching
 * getter. A key absent from the JSON leaves its flag false, the Java default, since no field has
 * an initializer.
 */
package com.welnevo.xmartplace.api.models.stations;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class StationRechargeServicesM implements Serializable {

    @SerializedName("accessibility_baths")
    private boolean accessibilityBaths;

    @SerializedName("car_wash")
    private boolean carWash;

    @SerializedName("coffee")
    private boolean coffee;

    @SerializedName("hotel")
    private boolean hotel;

    /**
     * The JSON key presure_box must keep this exact spelling for the flag to be filled.
     */
    @SerializedName("presure_box")
    private boolean presureBox;

    @SerializedName("shop")
    private boolean shop;

    @SerializedName("truck_parking")
    private boolean truckParking;

    /**
     * Likewise turism_parking must match the server key exactly as spelled.
     */
    @SerializedName("turism_parking")
    private boolean turismParking;

    @SerializedName("wifi")
    private boolean wifi;

    public final boolean isAccessibilityBaths() {
        return accessibilityBaths;
    }

    public final boolean isCarWash() {
        return carWash;
    }

    public final boolean isCoffee() {
        return coffee;
    }

    public final boolean isHotel() {
        return hotel;
    }

    public final boolean isPresureBox() {
        return presureBox;
    }

    public final boolean isShop() {
        return shop;
    }

    public final boolean isTruckParking() {
        return truckParking;
    }

    public final boolean isTurismParking() {
        return turismParking;
    }

    public final boolean isWifi() {
        return wifi;
    }
}
