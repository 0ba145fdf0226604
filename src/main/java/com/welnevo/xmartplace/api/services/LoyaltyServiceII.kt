/*
 * Retrofit endpoints of the loyalty service for a user's favourite, points, club sign-up and
 * cards. Each one is a suspend call that returns an Either, with an AppError on the left and the
 * response model on the right.
 */
package com.welnevo.xmartplace.api.services

import arrow.core.Either
import com.welnevo.xmartplace.api.responsemodels.favorite.ResponseFavLoyalty
import com.welnevo.xmartplace.api.responsemodels.getpuntos.ResponseGetPuntos
import com.welnevo.xmartplace.api.responsemodels.loyalty.ResponseGetCardLoyalty
import errors.AppError
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The loyalty microservice; results through app.network.EitherCallAdapterFactory. */
interface LoyaltyServiceII {
    /**
     * userId becomes a path segment, and Retrofit URL-encodes it.
     */
    @GET("loyalty-microservice/loyalty/favorite/user/{userId}")
    suspend fun getFavorite(@Path("userId") userId: String): Either<AppError, ResponseFavLoyalty>

    @GET("loyalty-microservice/loyalty/points/user/{userId}")
    suspend fun getPoint(@Path("userId") userId: String): Either<AppError, ResponseGetPuntos>

    /** Joins the signed-in user to the club (LoyaltySignUpBlock). */
    @POST("loyalty-microservice/v2/loyalty/signup")
    suspend fun signUpV2(@Body signUpRequest: com.welnevo.xmartplace.api.requestmodels.loyalty.LoyaltySignUpV2): Either<AppError, com.welnevo.xmartplace.api.responsemodels.loyalty.ResponseSignUpV2Loyalty>

    /**
     * The body is a prebuilt RequestBody, such as BodyGenerator makes, rather than a model type,
     * so the caller sets the JSON shape.
     */
    @POST("loyalty-microservice/cards/user")
    suspend fun getCards(@Body requestBody: RequestBody): Either<AppError, com.welnevo.xmartplace.api.responsemodels.loyalty.ResponseGetCardsLoyalty>
}
