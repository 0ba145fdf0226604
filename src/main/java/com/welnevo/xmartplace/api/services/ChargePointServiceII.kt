package com.welnevo.xmartplace.api.services

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponseII
import com.welnevo.xmartplace.api.responsemodels.estaciones.ResponseEstaciones
import com.welnevo.xmartplace.api.responsemodels.favorite.ResponseFavRoute
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The charge point microservice, as app.rating.RateRepository and the favourites screen call it. */
interface ChargePointServiceII {
    @POST("chargepoint-microservice/chargepoint/rate")
    suspend fun rate(@Body body: RequestBody): Response<BaseResponseII>

    /** The user's favourite charge points. */
    @POST("chargepoint-microservice/chargepoint/list/{user_id}")
    fun listFav(@Path("user_id") userId: String, @Body body: RequestBody): Call<ResponseEstaciones>

    /** The user's saved routes of charge points. */
    @GET("chargepoint-microservice/chargepoint/pathing/{userID}")
    fun getPathing(@Path("userID") userId: String): Call<ResponseFavRoute>
}
