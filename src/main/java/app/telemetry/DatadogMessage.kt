/*
 * Supplies one of two fixed log messages as a no-argument function: messageId 0 gives the
 * already-initialized text, and any other value gives the instance-ID failure text.
 */
package app.telemetry

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class DatadogMessage(
    arity: Int,
    val messageId: Int,
) : Lambda<String>(arity),
    Function0<String> {
    override fun invoke(): String {
        return when (messageId) {
            0 -> {
                "The Datadog library has already been initialized."
            }
            else -> {
                "Cannot create SDK instance ID, stopping SDK initialization."
            }
        }
    }

    companion object {
        /**
         * These two shared instances are exposed to Java as static fields.
         */
        @JvmField
        val ALREADY_INITIALIZED: DatadogMessage = DatadogMessage(0, 0)
        @JvmField
        val ID_FAILURE: DatadogMessage = DatadogMessage(0, 1)
    }
}
