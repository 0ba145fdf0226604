/*
 * Declares one Retrofit suspend endpoint that fetches a transaction's invoice by id as a
 * ResponseInvoice. Retrofit URL-encodes the transactionId path segment and rejects a null value.
 */
package com.welnevo.xmartplace.new_architecture.features.transaction.data;

import kotlin.coroutines.Continuation;

import com.welnevo.xmartplace.new_architecture.features.transaction.data.model.ResponseInvoice;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface TransactionApiService {

    @GET("transaction-microservice/v2/transactions/{transaction_id}/invoice")
    Object getInvoice(
            @Path("transaction_id") @NotNull String transactionId,
            @NotNull Continuation<? super ResponseInvoice> continuation
    );
}
