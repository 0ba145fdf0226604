/*
 * Retrofit interface with one suspending GET that fetches a code for the current client.
 */
package com.welnevo.xmartplace.new_architecture.features.loyalty_cards.data;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;

public interface LoyaltyCardsApiService {

    /**
     * Takes no arguments, and its continuation is typed Object, so the caller has to cast the
     * result.
     */
    @GET("card-management-microservice/v2/client/zcode")
    Object getGowIdZcode(@NotNull Continuation<Object> continuation);
}
