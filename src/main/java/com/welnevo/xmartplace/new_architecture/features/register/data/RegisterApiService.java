/*
 * Declares a single Retrofit POST to the users endpoint. It sends a RegistrationRequest as the
 * request body and resumes the Continuation with the parsed RegistrationResponse.
 */
package com.welnevo.xmartplace.new_architecture.features.register.data;

import kotlin.coroutines.Continuation;

import com.welnevo.xmartplace.api.requestmodels.registration.RegistrationRequest;
import com.welnevo.xmartplace.new_architecture.features.register.data.model.RegistrationResponse;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RegisterApiService {

    // Registration
    @POST("user-microservice/v2/users")
    Object registration(
            @Body @NotNull RegistrationRequest body,
            @NotNull Continuation<? super RegistrationResponse> completion);

}
