/*
 * Holds the vehicle read from the JSON "vehicle" key, which is nullable so that it can be absent.
 */
package com.welnevo.xmartplace.api.responsemodels.vehicle;

import androidx.annotation.Keep;
import com.welnevo.xmartplace.api.models.vehicle.VehicleM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
class ResponseGetVehicleData(

    @SerializedName("vehicle")
    val vehicle: VehicleM?

) : Serializable
