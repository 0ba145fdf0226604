/*
 * Serializable model that Gson maps to and from JSON, holding nine boolean service filters, each
 * bound to a key such as shop, wifi or car_wash. None of the fields has an accessor, so they start
 * false and change only through Gson or Java deserialization.
 */
package com.welnevo.xmartplace.api.models.vehicle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * VehicleFilter Model
 */
final public class FilterServiceM  implements Serializable {
    //region PRIVATE FIELDS

    @SerializedName("shop")
    private boolean shop;
    @SerializedName("coffee")
    private boolean coffee;

    @SerializedName("hotel")
    private boolean hotel;
    @SerializedName("tourism_parking")
    private boolean tourismParking;
    @SerializedName("truck_parking")
    private boolean truckParking;
    @SerializedName("wifi")
    private boolean wifi;
    /**
     * The blank line below does not break the binding, because the annotation still applies to
     * carWash.
     */
    @SerializedName("car_wash")

    private boolean carWash;
    @SerializedName("accessibility_baths")
    private boolean accessibilityBaths;
    @SerializedName("pressure_box")
    private boolean pressureBox;

    //endregion
}
