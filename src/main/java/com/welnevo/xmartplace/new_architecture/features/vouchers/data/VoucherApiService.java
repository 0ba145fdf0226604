package com.welnevo.xmartplace.new_architecture.features.vouchers.data;

import kotlin.coroutines.Continuation;

import com.welnevo.xmartplace.new_architecture.features.vouchers.data.model.ResponseVoucherList;
import com.welnevo.xmartplace.new_architecture.features.vouchers.data.model.VoucherItemDataModel;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit API for the user's vouchers (voucher microservice).
 */
public interface VoucherApiService {

    /**
     * The user's vouchers; a null operator or filter leaves that narrowing out.
     */
    @GET("voucher-microservice/v1/vouchers")
    Object getVouchersByOperator(
            @Query("operator_id") String operatorId,
            @Query("filter") String filter,
            @NotNull Continuation<? super ResponseVoucherList> continuation
    );

    /**
     * The same list in the app's own response model, which the charge point's voucher load
     * (VouchersViewModel.onVoucherResponse) converts.
     */
    @GET("voucher-microservice/v1/vouchers")
    Object getOperatorVouchers(
            @Query("operator_id") String operatorId,
            @NotNull Continuation<? super com.welnevo.xmartplace.api.responsemodels.voucher.ResponseVoucherList> continuation
    );

    /**
     * The vouchers that can be used under a scope and a rule; a null scope leaves the scope open.
     */
    @GET("voucher-microservice/v1/vouchers/filtered")
    Object getFilteredVouchers(
            @Query("scope") String scope,
            @Query("rule") String rule,
            @NotNull Continuation<? super ResponseVoucherList> continuation
    );

    /**
     * One voucher by id.
     */
    @GET("voucher-microservice/v1/vouchers/{id}")
    Object getVoucher(
            @Path("id") @NotNull String id,
            @NotNull Continuation<? super VoucherItemDataModel> continuation
    );
}
