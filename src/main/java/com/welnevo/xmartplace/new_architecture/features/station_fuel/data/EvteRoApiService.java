/*
 * Declares the Retrofit endpoints for stations, charge points, payments and loyalty. They read
 * station and charge point detail, track configuration, related loyalty cards and a user's pay
 * methods; they also validate a transaction, start and stop charging and refuelling, mark
 * favourites and check an Mbway mandate status. Every method takes a Kotlin Continuation, so from
 * Kotlin it is a suspend function, and its Object return is either the decoded body or the
 * suspension marker. The POST methods send a prebuilt okhttp3 RequestBody unchanged, so callers
 * choose its media type and encoding; nothing here serialises a model.
 */
package com.welnevo.xmartplace.new_architecture.features.station_fuel.data;

import kotlin.coroutines.Continuation;

import com.welnevo.xmartplace.api.models.stations.StationDieselPointM;
import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.welnevo.xmartplace.api.responsemodels.cards.ResponseGetPayMethods;
import com.welnevo.xmartplace.api.responsemodels.cards.mbway.status.ResponseStatusMbway;
import com.welnevo.xmartplace.api.responsemodels.configpista.ResponseConfigPista;
import com.welnevo.xmartplace.api.responsemodels.detailchargestation.ResponseDetalleChargeStation;
import com.welnevo.xmartplace.api.responsemodels.loyalty.ResponseActiveRelated;
import com.welnevo.xmartplace.api.responsemodels.remote.ResponseChargeStart;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface EvteRoApiService {

    /**
     * GET /station-microservice/v2/stations/{station_id} - station detail (Retrofit endpoint).
     */
    @GET("station-microservice/v2/stations/{station_id}")
    Object getStationDetail(
            @Path("station_id") @org.jetbrains.annotations.NotNull String stationId,
            @NotNull Continuation<? super StationDieselPointM> continuation
    );

    /**
     * GET /chargepoint-microservice/v2/stations/{id}/chargepoints - charge point detail (Retrofit endpoint).
     */
    @GET("chargepoint-microservice/v2/stations/{id}/chargepoints")
    Object getChargePointByChargerId(
            @Path("id") @org.jetbrains.annotations.NotNull String id,
            @NotNull Continuation<? super ResponseDetalleChargeStation> continuation
    );

    /**
     * GET /loyalty-microservice/cards/related/{cardid}/user/{userid} - related active card.
     */
    @GET("loyalty-microservice/cards/related/{cardid}/user/{userid}")
    Object getRelatedActiveByCard(
            @Path("userid") @NotNull String userId,
            @Path("cardid") String cardId,
            @NotNull Continuation<? super ResponseActiveRelated> continuation
    );

    /**
     * Get charge point detail
     * GET /chargepoint-microservice/chargepoint/{id}/user/{userId}
     */
    @GET("chargepoint-microservice/chargepoint/{id}/user/{userId}")
    Object stationDetail(
            @Path("id") @org.jetbrains.annotations.NotNull String id,
            @Path("userId") @org.jetbrains.annotations.NotNull String userId,
            @NotNull Continuation<? super ResponseDetalleChargeStation> continuation
    );

    /**
     * Get station track data
     * GET /station-microservice/station/track/{id}/user/{userid}
     */
    @GET("station-microservice/station/track/{id}/user/{userid}")
    Object configPista(
            @Path("id") @org.jetbrains.annotations.NotNull String id,
            @Path("userid") @org.jetbrains.annotations.NotNull String userId,
            @NotNull Continuation<? super ResponseConfigPista> continuation
    );

    /**
     * Validate transaction
     * POST /transaction-microservice/api/v1/transaction/validate
     */
    @POST("transaction-microservice/api/v1/transaction/validate")
    Object validate(
            @Body @org.jetbrains.annotations.NotNull RequestBody body,
            @NotNull Continuation<? super ResponseChargeStart> continuation
    );

    /**
     * Get user pay methods
     * GET /transaction-microservice/pay_method/user/{id}/{showTokenized}
     */
    @GET("transaction-microservice/pay_method/user/{id}/{showTokenized}")
    Object getPayMethods(
            @Path("id") @org.jetbrains.annotations.NotNull String id,
            @Path("showTokenized") boolean showTokenized,
            @NotNull Continuation<? super ResponseGetPayMethods> continuation
    );

    /**
     * Start charge with SIBS
     * POST /transaction-microservice/api/v1/transaction/charge/start
     */
    @POST("transaction-microservice/api/v1/transaction/charge/start")
    Object chargeStartSibs(
            @Body @org.jetbrains.annotations.NotNull RequestBody body,
            @NotNull Continuation<? super ResponseChargeStart> continuation
    );

    /**
     * Stop a running charge
     * POST /transaction-microservice/api/v1/transaction/charge/stop
     */
    @POST("transaction-microservice/api/v1/transaction/charge/stop")
    Object chargeStop(
            @Body @org.jetbrains.annotations.NotNull RequestBody body,
            @NotNull Continuation<? super ResponseChargeStart> continuation
    );

    /**
     * Start fueling charge with SIBS
     * POST /transaction-microservice/api/v1/transaction/refuel/start
     */
    @POST("transaction-microservice/api/v1/transaction/refuel/start")
    Object chargeFuelingStartSibs(
            @Body @org.jetbrains.annotations.NotNull RequestBody body,
            @NotNull Continuation<? super ResponseChargeStart> continuation
    );

    /**
     * Update favorite
     * POST /station-microservice/station/favorite
     */
    @POST("station-microservice/station/favorite")
    Object favorite(
            @Body @org.jetbrains.annotations.NotNull RequestBody body,
            @NotNull Continuation<? super BaseResponse> continuation
    );

    /**
     * Check MBWay mandate status
     * POST /transaction-microservice/payment_method/mandate/status
     */
    @POST("transaction-microservice/payment_method/mandate/status")
    Object getMbwayStatus(
            @Body @org.jetbrains.annotations.NotNull RequestBody body,
            @NotNull Continuation<? super com.welnevo.xmartplace.api.responsemodels.cards.mbway.status.ResponseStatusMbway> continuation
    );
}
