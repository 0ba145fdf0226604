/*
 * Declares a Retrofit POST to support-microservice/support that sends a caller-built RequestBody
 * and yields a Call of BaseResponse, which runs only when executed or enqueued.
 */
package com.welnevo.xmartplace.api.services;

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SupportService {
    @POST("support-microservice/support")
    @NotNull
    Call<BaseResponse> supportService(@Body @NotNull RequestBody requestBody);
}
