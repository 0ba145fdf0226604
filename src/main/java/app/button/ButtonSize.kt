package app.button

/**
 * Button heights, in the order small, medium, large (the ordinal picks height and padding).
 */
enum class ButtonSize {
    SMALL,
    MEDIUM,
    LARGE,
}
