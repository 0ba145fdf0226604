/*
 * Declares the Retrofit endpoints for VIP district promotions on the partner microservice: the tag
 * list, a paged promotion list that can be filtered by tag, a promotion's cashback URL and one
 * promotion fetched by id. Each method takes a Kotlin Continuation, so from Kotlin it is a suspend
 * function. Its Object return is either the decoded response or the coroutine suspension marker.
 */
package com.welnevo.xmartplace.new_architecture.features.dravania.data;

import kotlin.coroutines.Continuation;

import com.welnevo.xmartplace.new_architecture.features.dravania.data.model.PromoVipDistrictUrlDataModel;
import com.welnevo.xmartplace.new_architecture.features.dravania.data.model.ResponseV2VipDistrictSingle;
import com.welnevo.xmartplace.new_architecture.features.dravania.data.model.ResponseVipDistrict;
import com.welnevo.xmartplace.new_architecture.features.dravania.data.model.ResponseVipDistrictTags;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit API for VIP district (partner microservice).
 */
public interface PartnerApiService {

    @GET("partner-microservice/tags")
    Object getVipDistrictTags(@NotNull Continuation<? super ResponseVipDistrictTags> continuation);

    /**
     * Retrofit leaves a null tagIds out of the query string, so the request then carries only
     * page_number; pageNumber, being an int, is always sent.
     */
    @GET("partner-microservice/promotions")
    Object getVipDistrictList(
            @Query("page_number") int pageNumber,
            @Query("tag_ids") String tagIds,
            @NotNull Continuation<? super ResponseVipDistrict> continuation
    );

    @GET("partner-microservice/promotions/vipdistrict/{promotionId}/cashback-url")
    Object getVipDistrictCashBackUrl(
            @Path("promotionId") @NotNull String promotionId,
            @NotNull Continuation<? super PromoVipDistrictUrlDataModel> continuation
    );

    /**
     * The path keeps its trailing slash, and Retrofit throws IllegalArgumentException for a null
     * promotionId before any request is made.
     */
    @GET("partner-microservice/promotions/vipdistrict/{promotionId}/")
    Object getV2PromotionById(
            @Path("promotionId") @NotNull String promotionId,
            @NotNull Continuation<? super ResponseV2VipDistrictSingle> continuation
    );
}
