/*
 * Request body for creating a vehicle, wrapping a VehicleM under the vehicle key; callers assign
 * the public field directly.
 */
package com.welnevo.xmartplace.api.requestmodels.vehicle;

import com.welnevo.xmartplace.api.models.vehicle.VehicleM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class CreateVehicleRequest implements Serializable {
    public static final int $stable = 8;
    @SerializedName("vehicle")
    public VehicleM vehicle;
}
