/*
 * Retrofit interface for managing a user's payment methods. It lists methods, tokenizes a card,
 * removes a method, adds an MB WAY method and polls its status, and marks a favourite. Every call
 * suspends through a trailing Continuation. All POSTs send a caller-built RequestBody, so the
 * field names and encoding are the caller's responsibility.
 */
package com.welnevo.xmartplace.new_architecture.features.pay_methods.data;

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.welnevo.xmartplace.api.responsemodels.cards.ResponseGetPayMethods;
import com.welnevo.xmartplace.api.responsemodels.cards.ResponseTokenizeSibs;
import com.welnevo.xmartplace.api.responsemodels.cards.mbway.ResponseAddMbway;
import com.welnevo.xmartplace.api.responsemodels.cards.mbway.status.ResponseStatusMbway;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PayMethodsApiService {

    /**
     * The boolean is written into the path as the text "true" or "false", so both the user id and
     * the flag appear in the URL.
     */
    @GET("transaction-microservice/pay_method/user/{id}/{showTokenized}")
    Object getPayMethods(
            @Path("id") @NotNull String userId,
            @Path("showTokenized") boolean showTokenized,
            @NotNull Continuation<? super ResponseGetPayMethods> continuation
    );

    /**
     * The caller supplies the card data as an already-built body, and the reply is parsed as
     * ResponseTokenizeSibs.
     */
    @POST("transaction-microservice/api/v1/tokenize/card")
    Object tokenizeCardSibs(
            @Body @NotNull RequestBody body,
            @NotNull Continuation<? super ResponseTokenizeSibs> continuation
    );

    /**
     * Removal is sent as a POST with a body rather than a DELETE, and the reply is a generic
     * BaseResponse.
     */
    @POST("transaction-microservice/api/v1/transaction/pay_method/remove")
    Object deletePaymentMethod(
            @Body @NotNull RequestBody body,
            @NotNull Continuation<? super BaseResponse> continuation
    );

    /**
     * Adds an MB WAY method and returns ResponseAddMbway.
     */
    @POST("transaction-microservice/payment_method/add/mbway")
    Object addMbway(
            @Body @NotNull RequestBody body,
            @NotNull Continuation<? super ResponseAddMbway> continuation
    );

    /**
     * Queries the mandate status for MB WAY with a POST body and parses ResponseStatusMbway.
     * Callers may call it repeatedly after addMbway.
     */
    @POST("transaction-microservice/payment_method/mandate/status")
    Object getMbwayStatus(
            @Body @NotNull RequestBody body,
            @NotNull Continuation<? super ResponseStatusMbway> continuation
    );

    /**
     * Marks a method as the favourite, selected by the body contents, and returns a BaseResponse.
     */
    @POST("transaction-microservice/payment_method/favorite")
    Object makeFavoritePaymentMethod(
            @Body @NotNull RequestBody body,
            @NotNull Continuation<? super BaseResponse> continuation
    );
}
