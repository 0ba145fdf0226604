/*
 * Retrofit interface with a single suspending call that withdraws a linked card for a client.
 */
package com.welnevo.xmartplace.new_architecture.features.alliance.data;

import com.welnevo.xmartplace.new_architecture.features.alliance.data.model.UnLinkCarrefourCardRequest;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CardManagementApiService {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, which drops any path
     * part of the base URL. Because the response type is Response<Void>, callers must read the
     * success state from the status code.
     */
    @POST("/card-management-microservice/card/carrefour/{clientId}/withdraw")
    Object unLinkCarrefourCard(
            @Path("clientId") @NotNull String clientId,
            @Body  @NotNull UnLinkCarrefourCardRequest request,
            @NotNull Continuation<? super Response<Void>> continuation
    );
}
