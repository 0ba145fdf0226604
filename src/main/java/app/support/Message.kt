/*
 * Holds the subject and body text of one support message.
 */
package app.support

data class Message(
    val subject: String,
    val content: String
)
