/*
 * Reads the terms of a category and sends a user's change to their terms. Both calls suspend and
 * return ApiResult wrappers instead of a bare response.
 */
package com.welnevo.xmartplace.api.services

import app.trampoline.ApiResult
import com.welnevo.xmartplace.api.requestmodels.term.TermV2Change
import com.welnevo.xmartplace.api.responsemodels.base.BaseResponseII
import com.welnevo.xmartplace.api.responsemodels.terminos.ResponseTermsV2
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The terms part of the user microservice; results through app.network.EitherCallAdapterFactory. */
interface ProfileServiceII {
    /**
     * category is sent as a query parameter (?category=...), and the reply is a list of
     * ResponseTermsV2.
     */
    @GET("user-microservice/v2/terms")
    suspend fun termsV2(@Query("category") category: String): ApiResult<List<ResponseTermsV2>>

    /**
     * userId fills the path, and the converter Retrofit was built with serialises TermV2Change as
     * the JSON body.
     */
    @PUT("user-microservice/v2/users/{userId}/terms")
    suspend fun setTermsV2(@Path("userId") userId: String, @Body change: TermV2Change): ApiResult<BaseResponseII>
}
