/*
 * Describes a client connection; every field except connectivity may be null.
 */
package app.logs2

data class Client(
  val simCarrier: SimCarrier?,
  val signalStrength: String?,
  val downlinkKbps: String?,
  val uplinkKbps: String?,
  val connectivity: String
)
