/*
 * Groups one log entry's status, service, message, date, logger, device, user, network, error and
 * tags with free-form extra properties, and its toString labels it LogEvent. RESERVED_KEYS names
 * the ten top-level keys in field order, writing the device key as _dd.
 */
package app.logs2

import com.datadog.android.log.model.LogEvent.Status as LogStatus

data class ItemKind(
  val status: LogStatus,
  val service: String,
  val message: String,
  val date: String,
  val logger: LoggerInfo,
  val dd: DeviceWrapper,
  val usr: User2?,
  val network: Network2?,
  val error: LogError?,
  val ddtags: String,
  val additionalProperties: MutableMap<String, Any?>
) {
  override fun toString(): String =
    "LogEvent(status=$status, service=$service, message=$message, date=$date, logger=$logger, dd=$dd, usr=$usr, network=$network, error=$error, ddtags=$ddtags, additionalProperties=$additionalProperties)"

  companion object {
    @JvmField
    val RESERVED_KEYS: Array<String> = arrayOf("status", "service", "message", "date", "logger", "_dd", "usr", "network", "error", "ddtags")
  }
}
