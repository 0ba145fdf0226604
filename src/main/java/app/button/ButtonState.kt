package app.button

/**
 * Interaction state of a button, in the order the styles' colors() branches read it.
 */
enum class ButtonState {
    ENABLE,
    HOVER,
    ACTIVE,
    FOCUS,
    DISABLE,
}
