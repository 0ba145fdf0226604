package com.welnevo.xmartplace.new_architecture.features.promotions.data.model;

/**
 * Holds no members.
 */
public final class PromotionDataModelKt {
}
