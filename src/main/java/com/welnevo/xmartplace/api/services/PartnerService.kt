package com.welnevo.xmartplace.api.services

import arrow.core.Either
import com.welnevo.xmartplace.api.responsemodels.vipdistrict.ResponseVipDistrict
import errors.AppError
import retrofit2.http.GET

/** The partner microservice, as app.partner.vip calls it; results through app.network.EitherCallAdapterFactory. */
interface PartnerService {
    @GET("partner-microservice/v1/vipdistrict/lead")
    suspend fun getVipdistrictLead(): Either<AppError, ResponseVipDistrict>
}
