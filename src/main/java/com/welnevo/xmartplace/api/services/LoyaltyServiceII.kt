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
    @GET("loyalty-microservice/loyalty/favorite/user/{userId}")
    suspend fun getFavorite(@Path("userId") userId: String): Either<AppError, ResponseFavLoyalty>

    @GET("loyalty-microservice/loyalty/points/user/{userId}")
    suspend fun getPoint(@Path("userId") userId: String): Either<AppError, ResponseGetPuntos>

    @POST("loyalty-microservice/cards/user")
    suspend fun getCards(@Body requestBody: RequestBody): Either<AppError, ResponseGetCardLoyalty>
}
