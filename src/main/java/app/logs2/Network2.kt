/*
 * Wraps one non-null Client; toString prints it under the label Network.
 */
package app.logs2

data class Network2(
  val client: Client
) {
  override fun toString(): String = "Network(client=$client)"
}
