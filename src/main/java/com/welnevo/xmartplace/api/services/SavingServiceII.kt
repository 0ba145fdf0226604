/*
 * Two transaction listings from the loyalty service: every loyalty transaction within an optional
 * date range, and a paged saving history for one user id.
 */
package com.welnevo.xmartplace.api.services

import arrow.core.Either
import com.welnevo.xmartplace.api.responsemodels.loyaltycards.ResponseLoyaltyTransactions
import com.welnevo.xmartplace.api.responsemodels.saving.ResponseSavingData
import errors.AppError
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The saving (loyalty movements) part of the loyalty microservice; results through app.network.EitherCallAdapterFactory. */
interface SavingServiceII {
    @GET("loyalty-microservice/v2/loyalty/transactions")
    suspend fun getAllLoyaltyTransactions(
        @Query("from") from: String?,
        @Query("to") to: String?,
    ): Either<AppError, ResponseLoyaltyTransactions>

    /**
     * Page size (num_filas) and page number go as strings. from and to default to null and are
     * then left out of the query.
     */
    @GET("loyalty-microservice/v2/saving/{uid}")
    suspend fun getSavingTransactions(
        @Path("uid") uid: String,
        @Query("num_filas") numFilas: String,
        @Query("page") page: String,
        @Query("from") from: String? = null,
        @Query("to") to: String? = null,
    ): Either<AppError, ResponseSavingData>
}
