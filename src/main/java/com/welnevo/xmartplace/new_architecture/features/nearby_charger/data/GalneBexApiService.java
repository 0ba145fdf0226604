/*
 * Retrofit interface for station lookups. It covers charge-point searches by coordinate, a user's
 * pathing data, and charge-point and diesel-station lists that are either general or tied to a
 * user. Most methods suspend through a trailing Continuation. The POST endpoints take a raw
 * RequestBody, so the caller builds and encodes the body itself.
 */
package com.welnevo.xmartplace.new_architecture.features.nearby_charger.data;

import com.welnevo.xmartplace.api.responsemodels.estaciones.ResponseEstaciones;
import com.welnevo.xmartplace.api.responsemodels.estaciones.ResponseEstacionesDiesel;
import com.welnevo.xmartplace.api.responsemodels.favorite.ResponseFavRoute;
import com.welnevo.xmartplace.new_architecture.features.map.data.model.ChargePointListResponse;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GalneBexApiService {

    /**
     * Calls the same endpoint with the same query names as
     * ChargePointApiService.filterChargePoints. Null arguments drop their query parameter from the
     * URL.
     */
    @GET("chargepoint-microservice/v2/chargepoints")
    Object listChargePoints(
            @Query("lat") Double lat,
            @Query("lon") Double lon,
            @Query("rad") Integer radius,
            @Query("plug_type") String plugTypes,
            @Query("power_category") String speedCharge,
            @NotNull Continuation<? super ChargePointListResponse> continuation
    );

    /**
     * The user id is substituted into the path, and the result is parsed as ResponseFavRoute.
     */
    @GET("chargepoint-microservice/chargepoint/pathing/{userID}")
    Object getPathing(
            @Path("userID") @NotNull String userId,
            @NotNull Continuation<? super ResponseFavRoute> continuation
    );

    /**
     * Overloads the name listChargePoints, but with a POST body and no Continuation. It is
     * therefore not a suspending call and returns ResponseEstaciones directly. Which overload runs
     * is decided by the argument list.
     */
    @POST("chargepoint-microservice/chargepoint/list")
    @NotNull
    ResponseEstaciones listChargePoints(
            @Body @NotNull RequestBody body
    );

    /**
     * Same list request as the non-suspending overload, but scoped to a user id in the path and
     * made as a suspending call.
     */
    @POST("chargepoint-microservice/chargepoint/list/{user_id}")
    Object listFavChargePoints(
            @Path("user_id") @NotNull String userId,
            @Body @NotNull RequestBody body,
            @NotNull Continuation<? super ResponseEstaciones> continuation
    );

    /**
     * Uses the station service rather than the charge-point service, and parses the body as
     * ResponseEstacionesDiesel.
     */
    @POST("station-microservice/station")
    Object listDieselStations(
            @Body @NotNull RequestBody body,
            @NotNull Continuation<? super ResponseEstacionesDiesel> continuation
    );

    /**
     * Diesel station list scoped to a user id in the path, sharing the response type with
     * listDieselStations.
     */
    @POST("station-microservice/station/{user_id}")
    Object listFavDieselStations(
            @Path("user_id") @NotNull String userId,
            @Body @NotNull RequestBody body,
            @NotNull Continuation<? super ResponseEstacionesDiesel> continuation
    );
}
