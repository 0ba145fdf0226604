package app.button

/**
 * Where a button's label stands against its icon; the ordinal picks the layout branch
 * (0 icon alone, 1 label then icon, 2 icon then label).
 */
enum class ButtonAlignment {
    ICON,
    TEXT_LEFT,
    TEXT_RIGHT,
}
