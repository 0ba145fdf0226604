package com.welnevo.xmartplace.api.services

import com.welnevo.xmartplace.api.requestmodels.loyaltyCards.EnrollCarrefourRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** The Carrefour club card's enrolment (card management), beside its withdraw (CardManagementApiService). */
interface CarrefourServiceII {
    @POST("card-management-microservice/card/carrefour/{clientId}/enroll")
    fun enrollCarrefour(@Path("clientId") clientId: String, @Body request: EnrollCarrefourRequest): Call<Any>
}
