package app.ui2

/**
 * The style of a titled section (SectionContent): app.banner2's Banner, a carousel of cards, or
 * Vertical, a scrolling row of narrow cards.
 */
abstract class IconModel
