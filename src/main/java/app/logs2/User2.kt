/*
 * A user's optional id, name and email plus extra properties; PROPERTY_NAMES gives the short keys
 * id, name and email.
 */
package app.logs2

data class User2(
  val userId: String?,
  val userName: String?,
  val userEmail: String?,
  val additionalProperties: MutableMap<String, Any?>
) {
  override fun toString(): String =
    "Usr(id=$userId, name=$userName, email=$userEmail, additionalProperties=$additionalProperties)"

  companion object {
    @JvmField
    val PROPERTY_NAMES: Array<String> = arrayOf("id", "name", "email")
  }
}
