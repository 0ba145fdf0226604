package com.welnevo.xmartplace.api.services

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse
import com.welnevo.xmartplace.api.responsemodels.invoice.ResponseInvoicePdf
import com.welnevo.xmartplace.api.responsemodels.cards.ResponseGetCardTransactions
import com.welnevo.xmartplace.api.responsemodels.pfm.ResponsePFM
import com.welnevo.xmartplace.api.responsemodels.cards.ResponseTokenizeCard
import com.welnevo.xmartplace.api.responsemodels.login.ResponseProfile
import com.welnevo.xmartplace.api.responsemodels.resetpassword.ResponseResetPassword
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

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

    /** A movement's invoice as a PDF document (the movement detail's download). */
    @GET("transaction-microservice/v2/transactions/{transaction_id}/invoice/pdf")
    fun getInvoicePDF(@Path("transaction_id") transactionId: String): Call<ResponseInvoicePdf>

    @POST("payment-microservice/paymethod/update")
    fun updatePayMethodTransactions(@Body body: RequestBody): Call<BaseResponse>

    @POST("partner-microservice/v1/mgm/promoter/link")
    fun promoterUsedLink(@Body body: RequestBody): Call<BaseResponse>

    /** The profile's phone code; its reply (app.bridge.MultiRoleHandler kind 18) reads it as a ResponseResetPassword. */
    @POST("user-microservice/otp/profile")
    fun requestPerfilOtp(@Body body: RequestBody): Call<ResponseResetPassword>

    /** The account's removal (a DeleteRequest body with the reason). */
    @HTTP(method = "DELETE", path = "user-microservice/v2/users/{userId}", hasBody = true)
    fun removeUser(@Path("userId") userId: String, @Body body: RequestBody): Call<BaseResponse>

    /** A new password in place of the current one (a ChangePassordRequest body). */
    @PUT("user-microservice/v2/users/{userId}/password")
    fun changePassword(@Path("userId") userId: String, @Body body: RequestBody): Call<ResponseResetPassword>

    /** The station list (app.tasks.RequestUploader; MultiRoleHandler kind 13 reads it raw and caches it). */
    @POST("station-microservice/station")
    fun list2(@Body body: RequestBody): Call<ResponseBody>

    /** A payment method's transactions in a date range (a GetCardTransactionsRequest body; the consumption screen's list). */
    @POST("transaction-microservice/pay_method/transactions")
    fun getCardTransactions(@Body body: RequestBody): Call<ResponseGetCardTransactions>

    /** A payment method's spending in a year by month (a GetPFMRequest body; the consumption screen's chart). */
    @POST("transaction-microservice/pfm")
    fun getPFM(@Body body: RequestBody): Call<ResponsePFM>
}
