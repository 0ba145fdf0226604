/*
 * Wraps the single promotion returned when a VIP district promotion is requested by id, exposed
 * through the promotion field.
 */
package com.welnevo.xmartplace.new_architecture.features.dravania.data.model;

import org.jetbrains.annotations.NotNull;

public final class ResponseV2VipDistrictSingle {
    public static final int $stable = 8;

    @NotNull
    private PromoVipDistrictV2Data promotion;

    @NotNull
    public final PromoVipDistrictV2Data getPromotion() {
        return this.promotion;
    }
}
