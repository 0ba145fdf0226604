package app.logs

import app.handler.DispatchHandler
import app.handler.FallbackLogsStrategy
import app.handler.LogsStrategy
import app.handler.LogsStrategyImpl
import app.milestones.detail.MultiCallbackHolder
import app.milestones.detail.TaggedHolder
import app.telemetry.TelemetryCore
import compat.FeatureRegistration
import core.SdkCore
import diagnostics.InternalLogger
import feature.LogsFeature
import logger.LogLevel
import logger.LogTarget
import noop.NoOpStrategy

class LogsConfigBuilder {
    /**
     * Custom logs strategy endpoint url.
     * Falls back to the endpoint of the logs feature when null.
     */
    var customEndpoint: String? = null

    /**
     * Enables the fallback strategy that logs under the service name (defaults to disabled).
     */
    var userLogsEnabled: Boolean = false

    /**
     * Bundling flag passed to the upload strategy (defaults to disabled).
     */
    var bundleWithRum: Boolean = false

    /**
     * Network info flag passed to the upload strategy.
     * Defaults to true.
     */
    var networkInfoEnabled: Boolean = true

    /**
     * Logger flag passed to the upload strategy.
     * Defaults to true.
     */
    val loggerEnabled: Boolean = true

    /**
     * Sampling rate for logs (defaults to 100%).
     * A rate of zero or less disables the upload strategy.
     */
    var sampleRate: Float = 100f

    val sdkCore: SdkCore = TelemetryCore.getComponent(null)

    /**
     * Minimum logging threshold passed to the upload strategy.
     */
    private val logLevelThreshold = -1

    fun createUploadStrategy(
        sdkCore: SdkCore,
        logsFeature: LogsFeature?
    ): LogsStrategy {
        // Without a registered logs feature there is no endpoint or storage, so the error is
        // logged and a no-op strategy returned.
        if (logsFeature == null) {
            InternalLogger.log(
                sdkCore.internalLogger,
                LogLevel.ERROR,
                LogTarget.USER,
                {MissingFeatureMessage},
                null
            )
            return NoOpStrategy()
        }

        // A custom endpoint, when set, takes precedence over the feature's own endpoint.
        val endpoint = customEndpoint ?: logsFeature.endpointUrl

        return LogsStrategyImpl(
            endpoint = endpoint,
            serviceName = TaggedHolder(sdkCore.getServiceName()),
            sdkCore = sdkCore,
            logsStorage = logsFeature.storage,
            useBundling = bundleWithRum,
            networkInfoEnabled = networkInfoEnabled,
            loggerEnabled = loggerEnabled,
            sampleRateHandler = MultiCallbackHolder(sampleRate),
            logLevelThreshold = logLevelThreshold
        )
    }

    /**
     * Creates a logger from the configured strategies.
     * @return the logger
     */
    fun build(): CardDialogComposeBinding {
        // Resolves to null when no "logs" feature is registered, and createUploadStrategy then
        // falls back to NoOpStrategy.
        val logsFeature = sdkCore.getFeature("logs")
            ?.unwrap<FeatureRegistration, LogsFeature>()

        // Branch order matters: the combined case must come first, otherwise sampleRate > 0f would
        // match alone and drop the fallback. Example: sampleRate 0 with userLogsEnabled true gives
        // only the fallback strategy; sampleRate 0 with it false gives NoOpStrategy.
        val logsStrategy = when {
            sampleRate > 0f && userLogsEnabled -> {
                DispatchHandler(
                    createUploadStrategy(sdkCore, logsFeature),
                    FallbackLogsStrategy(sdkCore.getServiceName() ?: "unknown")
                )
            }
            sampleRate > 0f -> {
                createUploadStrategy(sdkCore, logsFeature)
            }
            userLogsEnabled -> {
                FallbackLogsStrategy(sdkCore.getServiceName() ?: "unknown")
            }
            else -> {
                NoOpStrategy()
            }
        }

        return CardDialogComposeBinding(
            logsRepository = logsStrategy
        )
    }
}
