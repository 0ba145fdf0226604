/*
 * Wraps a Device; its toString prints it under the label Dd.
 */
package app.logs2

data class DeviceWrapper(
  val device: Device
) {
  override fun toString(): String = "Dd(device=$device)"
}
