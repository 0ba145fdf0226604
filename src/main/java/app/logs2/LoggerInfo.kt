/*
 * Logger name and version, with an optional thread name.
 */
package app.logs2

data class LoggerInfo(
  val name: String,
  val threadName: String?,
  val version: String
) {
  override fun toString(): String = "Logger(name=$name, threadName=$threadName, version=$version)"
}
