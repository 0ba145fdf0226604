/*
 * Wraps a single Support payload inside the outer SupportRequest.
 */
package app.support

data class Request(
    val support: Support
)
