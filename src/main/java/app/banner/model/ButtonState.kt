package app.banner.model

/** Look of a banner's button, the key of BannerItem.dimensionsFor. */
enum class ButtonState { ENABLED, OUT, OUT_SHADOWED, CONTAINED_DISABLED }
