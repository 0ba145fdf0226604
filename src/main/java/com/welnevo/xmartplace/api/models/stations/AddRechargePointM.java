/*
 * Gson model describing a recharge point to add: name, address, coordinates, energy origin,
 * location instructions and one EvseAddPuntoM under the evse key.
 */
package com.welnevo.xmartplace.api.models.stations;

import com.welnevo.xmartplace.api.models.evse.EvseAddPuntoM;
import com.welnevo.xmartplace.api.models.location.LocationM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class AddRechargePointM implements Serializable {

    @SerializedName("station_name")
    @NotNull
    private String stationName;

    @SerializedName("station_address")
    @NotNull
    private String stationAddress;

    /**
     * The field is named location but its JSON key is station_coordinates, so payloads must use
     * that key.
     */
    @SerializedName("station_coordinates")
    private LocationM location;

    @SerializedName("energy_origin")
    @NotNull
    private String energyOrigin;

    @SerializedName("location_instructions")
    @NotNull
    private String locationInstructions;

    @SerializedName("evse")
    private EvseAddPuntoM evse;


}
