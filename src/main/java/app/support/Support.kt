/*
 * Pairs the sender's details with the message being sent.
 */
package app.support

data class Support(
    val sender: Sender,
    val message: Message
)
