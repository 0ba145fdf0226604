package com.welnevo.xmartplace.api.services

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponseII
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The charge point microservice, as app.rating.RateRepository calls it. */
interface ChargePointServiceII {
    @POST("chargepoint-microservice/chargepoint/rate")
    suspend fun rate(@Body body: RequestBody): Response<BaseResponseII>
}
