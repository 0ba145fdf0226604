package com.welnevo.xmartplace.api.services

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The older calls the app makes through ApiClient.service, each with a {"context","request"} body
 * (BodyGenerator); the replies go to the callers' own callbacks.
 */
interface ApiServiceII {
    @POST("payment-microservice/paymethod/tokenize/validate")
    fun validatetokenizarCard(@Body body: RequestBody): Call<Any>

    @POST("payment-microservice/paymethod/update")
    fun updatePayMethodTransactions(@Body body: RequestBody): Call<Any>

    @POST("partner-microservice/v1/mgm/promoter/link")
    fun promoterUsedLink(@Body body: RequestBody): Call<Any>
}
