/*
 * Holds one active session. updatedAt defaults to null when omitted.
 */
package app.session

data class ActiveSession(
    val id: String,
    val transactionId: String,
    val type: ServiceType,
    val operatorId: Int?,
    val pumpId: Int?,
    val updatedAt: Long? = null
)
