package com.welnevo.xmartplace.api.services

import com.welnevo.xmartplace.api.responsemodels.detailchargestation.ResponseDetalleChargeStation
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/** The charge point microservice as the QR reader's typed serial number asks it (app.hilt.UiActionLambda kind 7, with ApiCallback kind 4). */
interface StationsService {
    /** A charge point's detail by charger id. */
    @GET("chargepoint-microservice/v2/stations/{id}/chargepoints")
    fun getChargePointByChargerId(@Path("id") id: String): Call<ResponseDetalleChargeStation>
}
