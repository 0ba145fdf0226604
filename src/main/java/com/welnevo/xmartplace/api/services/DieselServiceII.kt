package com.welnevo.xmartplace.api.services

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse
import com.welnevo.xmartplace.api.responsemodels.base.BaseResponseII
import com.welnevo.xmartplace.api.responsemodels.configpista.ResponseConfigPista
import com.welnevo.xmartplace.api.responsemodels.estaciones.ResponseEstacionesDiesel
import com.welnevo.xmartplace.api.responsemodels.favorite.ResponseFavRoute
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The station (diesel) microservice, as app.rating.RateRepository and the favourites screen call it. */
interface DieselServiceII {
    @POST("station-microservice/station/rate")
    suspend fun rate(@Body body: RequestBody): Response<BaseResponseII>

    /** Adds or removes a station or charge point from the user's favourites (add_favorite). */
    @POST("station-microservice/station/favorite")
    fun favorite(@Body body: RequestBody): Call<BaseResponse>

    /** The user's favourite stations. */
    @POST("station-microservice/station/{user_id}")
    fun listFav(@Path("user_id") userId: String, @Body body: RequestBody): Call<ResponseEstacionesDiesel>

    /** The user's saved routes of stations. */
    /** Saves a route under its alias (app.dialog2.PaymentRoutePathingAction). */
    @POST("station-microservice/station/pathing")
    fun pathing(@Body body: RequestBody): Call<com.welnevo.xmartplace.api.responsemodels.pathing.ResponsePathing>

    @GET("station-microservice/station/pathing/{userID}")
    fun getPathing(@Path("userID") userId: String): Call<ResponseFavRoute>

    /** Removes one of the user's saved routes of stations (app.routes.UserRoutePresenter). */
    @DELETE("station-microservice/station/pathing/{userID}/{routeID}")
    fun removePathing(@Path("userID") userId: String, @Path("routeID") routeId: Int): Call<BaseResponse>

    /** The station's track configuration for the user, with its favourite flag (RemotePresenter.loadConfigPista). */
    @GET("station-microservice/station/track/{id}/user/{userid}")
    fun configPista(@Path("id") id: String, @Path("userid") userId: String): Call<ResponseConfigPista>
}
