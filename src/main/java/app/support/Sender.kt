/*
 * Holds the contact and identity fields of the support message sender.
 */
package app.support

data class Sender(
    val phone: String,
    val name: String,
    val email: String,
    val dni: String
)
