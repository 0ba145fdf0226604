/*
 * Outermost layer: SupportRequest holds Request, which holds Support, Sender and Message.
 */
package app.support

data class SupportRequest(
    val request: Request
)
