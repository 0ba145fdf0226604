/*
 * Nullable carrier id and name; toString labels them id and name.
 */
package app.logs2

data class SimCarrier(
  val carrierId: String?,
  val carrierName: String?
) {
  override fun toString(): String = "SimCarrier(id=$carrierId, name=$carrierName)"
}
