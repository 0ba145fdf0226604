/*
 * Maps a full charging point from JSON. It holds identifiers, address, phone, status, coordinates
 * as a LocationM, a plug list and count, and opening and reservation data. It also holds an
 * operator, authentication and payment methods, product details with prices and schedules,
 * capacity and electric data. It exposes no accessors.
 */
package com.welnevo.xmartplace.api.models.evse;

import com.welnevo.xmartplace.api.models.location.LocationM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class EvseM implements Serializable {
    @SerializedName("id")
    @NotNull
    private String id;
    @SerializedName("evse_address")
    @NotNull
    private String address;
    @SerializedName("phone")
    @NotNull
    private String phone;
    @SerializedName("capabilities")
    private String capabilities;
    @SerializedName("status")
    @NotNull
    private String status;
    @SerializedName("external_id")
    @NotNull
    private String externalId;
    @SerializedName("product_id")
    @NotNull
    private String productID;
    @SerializedName("evse_coordinates")
    private LocationM location;
    /**
     * plug_number arrives here as a string, while EvseInvoiceM maps the same key to an int.
     */
    @SerializedName("plug_number")
    @NotNull
    private String plugNumber;
    @SerializedName("plugs")
    @NotNull
    private ArrayList<String> plugs;
    @SerializedName("is_always_open")
    private boolean isAlwaysOpen;
    /**
     * This is a primitive long, so a missing reservation_minute_length key leaves 0.
     */
    @SerializedName("reservation_minute_length")
    private long reservationMinute;
    private String selectedPlug;
    @SerializedName("operator")
    private EvseOperatorM operator;
    @SerializedName("authentication")
    @NotNull
    private ArrayList<String> authentication;
    @SerializedName("products_details")
    @NotNull
    private ArrayList<EvseProductM> products;
    @SerializedName("methods_of_payment")
    @NotNull
    private ArrayList<String> methodsOfPayment;
    @SerializedName("kwh_capacity")
    @NotNull
    private String kwhCapacity;
    @SerializedName("electric_info")
    @NotNull
    private ElectricInfoM electricInfo;
}
