/*
 * Declares one Retrofit GET that fetches promotions, with filterByUser=true fixed in the path, so
 * every call sends that query; the result arrives through the Continuation.
 */
package com.welnevo.xmartplace.new_architecture.features.promotions.data;

import kotlin.coroutines.Continuation;

import com.welnevo.xmartplace.new_architecture.features.promotions.data.model.ResponsePromotionsData;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;

public interface PromotionsApiService {

    @GET("partner-microservice/promotions/polaris?filterByUser=true")
    Object getPromotions(
            @NotNull Continuation<? super ResponsePromotionsData> completion);
}
