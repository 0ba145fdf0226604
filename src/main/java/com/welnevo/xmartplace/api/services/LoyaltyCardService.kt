/*
 * Declares the loyalty-card calls of the card management microservice as suspending Retrofit
 * methods. Each call yields an Either, with an AppError on the left or the parsed reply on the
 * right, so callers read results by branching on it.
 */
package com.welnevo.xmartplace.api.services

import arrow.core.Either
import com.welnevo.xmartplace.api.responsemodels.loyalty.ResponseGetCardLoyalty
import com.welnevo.xmartplace.api.responsemodels.loyalty.ResponseGetCardsAlliances
import com.welnevo.xmartplace.api.responsemodels.loyalty.ResponseQR
import com.welnevo.xmartplace.api.responsemodels.loyaltycards.ResponseCarrefourTransactions
import com.welnevo.xmartplace.ui.screen.loyalty.alliance.PutActiveCardData
import errors.AppError
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The card management microservice (the user's loyalty cards); results through app.network.EitherCallAdapterFactory. */
interface LoyaltyCardService {
    /**
     * The current client's loyalty cards; the path carries no user or client id.
     */
    @GET("card-management-microservice/v2/client/cards")
    suspend fun getCardLoyalty(): Either<AppError, ResponseGetCardLoyalty>

    /**
     * Retrofit encodes zCode into the path, so a value with a slash stays one segment.
     */
    @GET("card-management-microservice/v2/clubgroup/zcode/{zcode}")
    suspend fun getClubGroupZCode(@Path("zcode") zCode: String): Either<AppError, ResponseQR>

    /**
     * The client's alliance cards, whose ids putActiveCard takes.
     */
    @GET("card-management-microservice/v2/client/alliances")
    suspend fun getCardsAlliances(): Either<AppError, ResponseGetCardsAlliances>

    /**
     * The body is a raw String with its Content-Type given per call, so the caller serializes the
     * request and passes a matching type.
     */
    @POST("card-management-microservice/card/carrefour/transactions")
    suspend fun getCarrefourTransactions(
        @Body requestBody: String,
        @Header("Content-Type") contentType: String,
    ): Either<AppError, ResponseCarrefourTransactions>

    /** Turns one of the user's alliance cards on or off ([status] "active" or "deactive"). */
    @PUT("card-management-microservice/v2/client/alliances/{cardId}")
    suspend fun putActiveCard(@Path("cardId") cardId: String, @Query("status") status: String): Either<AppError, PutActiveCardData>
}
