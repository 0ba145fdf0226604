/*
 * Declares one Retrofit suspend endpoint that posts a SupportRequest to the support microservice.
 * It returns a raw Response<Void>, so only the HTTP status reports the outcome.
 */
package com.welnevo.xmartplace.new_architecture.features.support.data;

import kotlin.coroutines.Continuation;

import app.support.SupportRequest;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SupportApiService {

    @POST("support-microservice/support")
    Object supportService(
            @Body @org.jetbrains.annotations.NotNull SupportRequest body,
            @NotNull Continuation<? super Response<Void>> continuation
    );
}
