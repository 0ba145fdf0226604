/*
 * Carries the details of one VIP district promotion fetched by id: its texts, image, the partner
 * that offers it and optional coupon data. Values are read-only through getters and can be set
 * only by reflection.
 */
package com.welnevo.xmartplace.new_architecture.features.dravania.data.model;

import org.jetbrains.annotations.NotNull;

public final class PromoVipDistrictV2Data {
    public static final int $stable = 0;

    private int id;
    @NotNull
    private String title;
    @NotNull
    private String longDescription;
    @NotNull
    private String shortDescription;
    @NotNull
    private String image;
    @NotNull
    private PromoVipDistrictPartnerV2Data partner;
    private String couponTitle;
    private String conditions;
    private String couponInstruction;
    /**
     * Both flags are boxed, so they can be null. Unboxing a getter result into a boolean then
     * throws NullPointerException.
     */
    private Boolean couponMobile;
    private Boolean isWebView;

    public final int getId() {
        return this.id;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final String getLongDescription() {
        return this.longDescription;
    }

    @NotNull
    public final String getShortDescription() {
        return this.shortDescription;
    }

    @NotNull
    public final String getImage() {
        return this.image;
    }

    @NotNull
    public final PromoVipDistrictPartnerV2Data getPartner() {
        return this.partner;
    }

    public final String getCouponTitle() {
        return this.couponTitle;
    }

    public final String getConditions() {
        return this.conditions;
    }

    public final String getCouponInstruction() {
        return this.couponInstruction;
    }

    public final Boolean getCouponMobile() {
        return this.couponMobile;
    }

    public final Boolean isWebView() {
        return this.isWebView;
    }
}
