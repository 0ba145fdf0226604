/*
 * Wraps the vehicle payload under the nullable "data" key, alongside the fields that BaseResponse
 * contributes.
 */
package com.welnevo.xmartplace.api.responsemodels.vehicle;

import androidx.annotation.Keep;
import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
class ResponseGetVehicle(

    @SerializedName("data")
    val data: ResponseGetVehicleData?

) : BaseResponse(), Serializable
