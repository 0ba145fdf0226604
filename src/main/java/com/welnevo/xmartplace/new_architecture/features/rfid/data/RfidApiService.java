/*
 * Declares Retrofit calls to the RFID card service: one GET that lists cards and four POSTs that
 * request, validate, activate and deactivate a card. Each POST takes a prebuilt OkHttp
 * RequestBody, so the caller sets its content and media type, and completes with Unit, carrying no
 * response data.
 */
package com.welnevo.xmartplace.new_architecture.features.rfid.data;

import kotlin.coroutines.Continuation;

import com.welnevo.xmartplace.new_architecture.features.rfid.data.model.ResponseRfidCards;

import kotlin.Unit;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface RfidApiService {

    @GET("rfid-microservice/v1/cards")
    Object getCards(
            @NotNull  Continuation<? super ResponseRfidCards> completion);

    @POST("rfid-microservice/v1/cards/request")
    Object requestRfidCard(
            @Body @NotNull RequestBody body,
            @NotNull Continuation<? super Unit> completion);

    @POST("rfid-microservice/v1/cards/validate")
    Object validateRfidCard(
            @Body @NotNull RequestBody body,
            @NotNull Continuation<? super Unit> completion);

    @POST("rfid-microservice/v1/cards/activate")
    Object activateRfidCard(
            @Body @NotNull RequestBody body,
            @NotNull Continuation<? super Unit> completion);

    /**
     * disableCard posts to the deactivate path.
     */
    @POST("rfid-microservice/v1/cards/deactivate")
    Object disableCard(
            @Body @NotNull RequestBody body,
            @NotNull Continuation<? super Unit> completion);

}
