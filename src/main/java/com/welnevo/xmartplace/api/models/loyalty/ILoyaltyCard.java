/*
 * Empty marker type shared by LoyaltyCardM and LoyaltyRelatedCardM, so code can hold either card
 * kind under one type.
 */
package com.welnevo.xmartplace.api.models.loyalty;

public interface ILoyaltyCard {
}
