/*
 * Declares the Retrofit suspend endpoints of the subscriptions microservice: listing subscriptions
 * with filters, contracting one from a request model and cancelling one by id. The Retrofit
 * instance's converter serialises the request models.
 */
package com.welnevo.xmartplace.new_architecture.features.subscriptions.data;

import kotlin.coroutines.Continuation;

import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.cancel.SubscriptionCancelRequest;
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.contract.SubscriptionContractRequest;
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.contract.SubscriptionContractResponse;
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.ResponseSubscriptionsData;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SubscriptionsApiService {

    @GET("subscriptions-microservice/v1/subscriptions")
    Object getSubscriptions(
            @retrofit2.http.Query("is_active") Boolean isActive,
            @org.jetbrains.annotations.NotNull @retrofit2.http.Query("category_ids") String categoryIds,
            @retrofit2.http.Query("charger_type_code") String chargerTypeCode,
            @NotNull Continuation<? super ResponseSubscriptionsData> continuation
    );

    @POST("subscriptions-microservice/v1/subscriptions")
    Object contractSubscription(
            @Body @org.jetbrains.annotations.NotNull SubscriptionContractRequest request,
            @NotNull Continuation<? super SubscriptionContractResponse> continuation
    );

    @retrofit2.http.HTTP(method = "DELETE", path = "subscriptions-microservice/v1/subscriptions/{subscriptionId}", hasBody = true)
    Object cancelSubscription(
            @Path("subscriptionId") String subscriptionId,
            @Body @org.jetbrains.annotations.NotNull SubscriptionCancelRequest request,
            @NotNull Continuation<? super Response<Void>> continuation
    );
}
