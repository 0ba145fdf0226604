package com.welnevo.xmartplace.new_architecture.features.promotional_codes.data;

import kotlin.coroutines.Continuation;

import com.welnevo.xmartplace.api.requestmodels.codes.PromotionalCodeRequest;
import com.welnevo.xmartplace.new_architecture.features.promotional_codes.data.model.IxleLiaDataModel;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Creates a promotional code; the server's reply is parsed into IxleLiaDataModel.
 */
public interface IxleLiaApiService {

    // Endpoint de ALTAS DE CODIGOS
    @POST("partner-microservice/v1/promocode")
    Object addPromotionalCode(
            @Body @NotNull PromotionalCodeRequest body,
            @NotNull Continuation<? super IxleLiaDataModel> completion);

}
