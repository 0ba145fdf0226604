package com.welnevo.xmartplace.api.services

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponseII
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The station (diesel) microservice, as app.rating.RateRepository calls it. */
interface DieselServiceII {
    @POST("station-microservice/station/rate")
    suspend fun rate(@Body body: RequestBody): Response<BaseResponseII>
}
