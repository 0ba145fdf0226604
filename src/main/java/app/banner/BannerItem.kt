package app.banner

/** A promotion card's style, as PromotionUiModel holds it; WithOutText is the image-only one. */
abstract class BannerItem
