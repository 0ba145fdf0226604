package app.promo

/** The one-shot events of PromotionsViewModel (its events flow); PromotionDetailHolder is one. */
abstract class BasePromotionDetailHolder
