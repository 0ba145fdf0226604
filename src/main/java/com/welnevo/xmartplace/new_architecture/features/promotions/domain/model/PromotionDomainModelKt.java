package com.welnevo.xmartplace.new_architecture.features.promotions.domain.model;

/**
 * Holds no members.
 */
public final class PromotionDomainModelKt {
}
