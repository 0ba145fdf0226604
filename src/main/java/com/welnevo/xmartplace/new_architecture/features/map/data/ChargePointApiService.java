/*
 * Retrofit interface that searches charge points around a coordinate, filtered by plug type and
 * power category.
 */
package com.welnevo.xmartplace.new_architecture.features.map.data;

import com.welnevo.xmartplace.new_architecture.features.map.data.model.ChargePointListResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ChargePointApiService {

    /**
     * All query parameters are boxed types. Retrofit leaves out any query parameter whose value is
     * null, so passing null drops that filter from the URL. Radius is sent as "rad".
     */
    @GET("chargepoint-microservice/v2/chargepoints")
    Object filterChargePoints(
            @Query("lat") Double lat,
            @Query("lon") Double lon,
            @Query("rad") Integer radius,
            @Query("plug_type") String plugTypes,
            @Query("power_category") String speedCharge,
            @NotNull Continuation<? super ChargePointListResponse> continuation
    );
}
