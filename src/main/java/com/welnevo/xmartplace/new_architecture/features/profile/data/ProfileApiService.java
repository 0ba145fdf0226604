/*
 * Declares Retrofit endpoints that read a user profile, update a user and reactivate a user. Each
 * is a suspend-style method: it takes a Continuation and returns Object, and the result arrives
 * through the Continuation. Each path placeholder is filled from the String argument marked with a
 * matching @Path name.
 */
package com.welnevo.xmartplace.new_architecture.features.profile.data;

import kotlin.coroutines.Continuation;

import com.welnevo.xmartplace.new_architecture.features.profile.data.model.RequestUpdateProfileDataModel;
import com.welnevo.xmartplace.new_architecture.features.profile.data.model.ResponseProfileDTO;
import com.welnevo.xmartplace.new_architecture.features.profile.data.model.ResponseUpdateProfileDataModel;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ProfileApiService {

    @GET("user-microservice/user/profile/{id}")
    Object getProfile(
            @Path("id") @NotNull String id,
            @NotNull Continuation<? super ResponseProfileDTO> completion
    );

    @PUT("user-microservice/v2/users/{userId}")
    Object updateUser(
            @Path("userId") @NotNull String userId,
            @Body @NotNull RequestUpdateProfileDataModel requestModel,
            @NotNull Continuation<? super ResponseUpdateProfileDataModel> completion
    );

    /**
     * Only this call keeps the whole Response, so the caller can check the HTTP status even though
     * the body type is Unit.
     */
    @PUT("user-microservice/v2/users/{user_id}/reactivate")
    Object reactivateUser(
            @Path("user_id") @NotNull String userId,
            @NotNull Continuation<? super Response<Unit>> completion
    );
}
