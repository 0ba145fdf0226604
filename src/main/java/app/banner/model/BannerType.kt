package app.banner.model

/** Layout of a banner: LARGE is the full-width photo card, VERTICAL the narrow logo card. */
enum class BannerType { LARGE, VERTICAL }
