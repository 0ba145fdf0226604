/*
 * Mutable error details; each field starts null and may be reassigned.
 */
package app.logs2

data class LogError(
  var kind: String? = null,
  var message: String? = null,
  var stack: String? = null
) {
  override fun toString(): String = "Error(kind=$kind, message=$message, stack=$stack)"
}
