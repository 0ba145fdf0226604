/*
 * Two GET calls that look up referral data by a code. The code goes in the URL path, and each call
 * returns an Either of AppError or its response model.
 */
package com.welnevo.xmartplace.api.services

import arrow.core.Either
import com.welnevo.xmartplace.api.responsemodels.mgm.ResponseCodeListData
import com.welnevo.xmartplace.api.responsemodels.mgm.ResponseReferentData
import errors.AppError
import retrofit2.http.GET
import retrofit2.http.Path

/** The member-get-member (referral codes) part of the partner microservice; results through app.network.EitherCallAdapterFactory. */
interface MGMService {
    @GET("partner-microservice/v1/mgm/codes/{code}")
    suspend fun getCodeList(@Path("code") code: String): Either<AppError, ResponseCodeListData>

    /**
     * Takes the same code as getCodeList but reads a different path, the referent endpoint.
     */
    @GET("partner-microservice/v1/mgm/referent/{code}")
    suspend fun getReferentData(@Path("code") code: String): Either<AppError, ResponseReferentData>
}
