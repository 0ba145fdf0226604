/*
 * Carries one required value: the device's architecture string, never null.
 */
package app.logs2

data class Device(
  val architecture: String
)
