package com.welnevo.xmartplace.api.services

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse
import com.welnevo.xmartplace.api.responsemodels.cards.ResponseTokenizeCard
import com.welnevo.xmartplace.api.responsemodels.login.ResponseProfile
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The older calls the app makes through ApiClient.service, each with a {"context","request"} body
 * (BodyGenerator); the replies go to the callers' own callbacks.
 */
interface ApiServiceII {
    /** The app's own login with the sign-in provider's access token (a LoginReq body): the user and their terms. */
    @POST("user-microservice/v2/login/token")
    fun loginToken(@Body body: RequestBody): Call<ResponseProfile>

    /** The card form's encrypted card: the card, or the transaction that still needs the bank's page. */
    @POST("payment-microservice/paymethod/tokenize")
    fun tokenizarCard(@Body body: RequestBody): Call<ResponseTokenizeCard>

    @POST("payment-microservice/paymethod/tokenize/validate")
    fun validatetokenizarCard(@Body body: RequestBody): Call<ResponseTokenizeCard>

    @POST("payment-microservice/paymethod/update")
    fun updatePayMethodTransactions(@Body body: RequestBody): Call<BaseResponse>

    @POST("partner-microservice/v1/mgm/promoter/link")
    fun promoterUsedLink(@Body body: RequestBody): Call<BaseResponse>

    @POST("user-microservice/otp/profile")
    fun requestPerfilOtp(@Body body: RequestBody): Call<BaseResponse>

    /** The station list (app.tasks.RequestUploader; MultiRoleHandler kind 13 reads it raw and caches it). */
    @POST("station-microservice/station")
    fun list2(@Body body: RequestBody): Call<ResponseBody>
}
