package com.welnevo.xmartplace.api.services

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse
import com.welnevo.xmartplace.api.responsemodels.base.BaseResponseII
import com.welnevo.xmartplace.api.responsemodels.detailchargestation.ResponseDetalleChargeStation
import com.welnevo.xmartplace.api.responsemodels.estaciones.ResponseEstaciones
import com.welnevo.xmartplace.api.responsemodels.favorite.ResponseFavRoute
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The charge point microservice, as app.rating.RateRepository, the charge point detail use case and the favourites screen call it. */
interface ChargePointServiceII {
    @POST("chargepoint-microservice/chargepoint/rate")
    suspend fun rate(@Body body: RequestBody): Response<BaseResponseII>

    /** The user's favourite charge points. */
    @POST("chargepoint-microservice/chargepoint/list/{user_id}")
    fun listFav(@Path("user_id") userId: String, @Body body: RequestBody): Call<ResponseEstaciones>

    /** The user's saved routes of charge points. */
    /** Saves a route under its alias (app.dialog2.PaymentRoutePathingAction). */
    @POST("chargepoint-microservice/chargepoint/pathing")
    fun pathing(@Body body: RequestBody): Call<com.welnevo.xmartplace.api.responsemodels.pathing.ResponsePathing>

    @GET("chargepoint-microservice/chargepoint/pathing/{userID}")
    fun getPathing(@Path("userID") userId: String): Call<ResponseFavRoute>

    /** Removes one of the user's saved routes of charge points (app.routes.UserRoutePresenter). */
    @DELETE("chargepoint-microservice/chargepoint/pathing/{userID}/{routeID}")
    fun removePathing(@Path("userID") userId: String, @Path("routeID") routeId: Int): Call<BaseResponse>

    /** A charge point's detail by charger id (the QR reader's typed code enqueues it, UiActionLambda kind 7). */
    @GET("chargepoint-microservice/v2/stations/{id}/chargepoints")
    fun getChargePointByChargerId(@Path("id") id: String): Call<ResponseDetalleChargeStation>

    /** A charge point's detail as the given user sees it. */
    @GET("chargepoint-microservice/chargepoint/{id}/user/{userId}")
    suspend fun stationDetail(@Path("id") id: String, @Path("userId") userId: String): ResponseDetalleChargeStation
}
