/*
 * Pairs a banner style with an InfiniteComponentDataItem as one displayable promotion, with
 * equality and hashing built from just these two values.
 */
package com.welnevo.xmartplace.new_architecture.features.promotions.domain.model

import app.banner.BannerItem as BannerStyle
import app.banner.BannerItem as CardBannerStyle
import com.welnevo.xmartplace.domain_data.InfiniteComponentDataItem

/**
 * BannerStyle and CardBannerStyle are both import aliases of the same BannerItem type, so storing
 * the argument in cardBannerStyle needs no conversion.
 */
class PromotionUiModel(
    cardBannerStyle: CardBannerStyle,
    val infiniteComponentDataItem: InfiniteComponentDataItem
){
    // Accepts the card style but exposes it through its general banner style type
    val cardBannerStyle: BannerStyle = cardBannerStyle

    /**
     * Relies on the equals of BannerItem and of InfiniteComponentDataItem for its result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionUiModel) return false

        if (cardBannerStyle != other.cardBannerStyle) return false
        if (infiniteComponentDataItem != other.infiniteComponentDataItem) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cardBannerStyle.hashCode()
        result = 31 * result + infiniteComponentDataItem.hashCode()
        return result
    }

    override fun toString(): String {
        return "PromotionUiModel(cardBannerStyle=$cardBannerStyle, infiniteComponentDataItem=$infiniteComponentDataItem)"
    }


}
