/*
 * Both calls hit the same path and differ only in HTTP method, POST or PUT. Each takes a prebuilt
 * JSON body and returns a Retrofit Call, which does nothing until it is executed or enqueued.
 */
package com.welnevo.xmartplace.api.services

import com.welnevo.xmartplace.api.responsemodels.perfilpago.ResponsePerilPagoM
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

/** The user's billing profile (PerfilPagoService): added once, then updated. */
interface PerfilPagoServiceII {
    @POST("user-microservice/perfilpago")
    fun addPerfilPago(@Body body: RequestBody): Call<ResponsePerilPagoM>

    @PUT("user-microservice/perfilpago")
    fun updatePerfilPago(@Body body: RequestBody): Call<ResponsePerilPagoM>
}
