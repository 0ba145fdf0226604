/*
 * A plain enum of two layout directions: horizontal and vertical.
 */
package app.linkicon

enum class Orientation {
    HORIZONTAL,
    VERTICAL,
}
