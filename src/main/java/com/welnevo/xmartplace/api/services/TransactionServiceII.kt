/*
 * Suspend calls of the transaction service: paying a transaction by id, reading the unpaid one,
 * creating a cashier QR and a return QR, and listing a user's payment methods. Each returns an
 * Either of AppError or its response model.
 */
package com.welnevo.xmartplace.api.services

import arrow.core.Either
import com.welnevo.xmartplace.api.models.transaction.RequestPaymentTransaction
import com.welnevo.xmartplace.api.models.transaction.RequestQrTransactionGenerator
import com.welnevo.xmartplace.api.models.transaction.ResponseQrTransactionGenerated
import com.welnevo.xmartplace.api.responsemodels.transaction.ResponsePayTransaction
import errors.AppError
import okhttp3.RequestBody
import com.welnevo.xmartplace.api.responsemodels.cards.ResponseGetPayMethods
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The transaction microservice (paying a transaction, cashier QR codes); results through app.network.EitherCallAdapterFactory. */
interface TransactionServiceII {
    /**
     * The transaction id goes URL-encoded into the path, and RequestPaymentTransaction is
     * serialised as the JSON body.
     */
    @POST("transaction-microservice/v2/transactions/{transaction_id}/pay")
    suspend fun payTransaction(
        @Path("transaction_id") transactionId: String,
        @Body transaction: RequestPaymentTransaction,
    ): Either<AppError, ResponsePayTransaction>

    /** The user's unpaid transaction (the debt that blocks an RFID card). */
    @GET("transaction-microservice/v2/transactions/unpaid")
    suspend fun getUnpaidTransaction(): Either<AppError, com.welnevo.xmartplace.api.responsemodels.transaction.ResponseTransactionUnpaid.DataDto>

    /**
     * The typed request model is serialised by Retrofit's converter. The reply type is the same
     * one the return QR call uses.
     */
    @POST("transaction-microservice/v2/transactions/qr")
    suspend fun generateQrTransaction(@Body request: RequestQrTransactionGenerator): Either<AppError, ResponseQrTransactionGenerated>

    /**
     * Same reply type as generateQrTransaction, but the body is a prebuilt RequestBody, so the
     * caller shapes its JSON.
     */
    @POST("transaction-microservice/v2/transactions/qr/return")
    suspend fun generatePellaRiaReturnQr(@Body body: RequestBody): Either<AppError, ResponseQrTransactionGenerated>

    /** The user's payment methods, tokenised ones included (the consumption screen's cards). */
    @GET("transaction-microservice/pay_method/user/{id}/{showTokenized}")
    suspend fun getPayMethods(@Path("id") userId: String, @Path("showTokenized") showTokenized: Boolean): Either<AppError, ResponseGetPayMethods>
}
