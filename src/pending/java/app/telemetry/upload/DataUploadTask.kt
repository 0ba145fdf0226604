/*
 * Uploads stored data batches and reschedules itself on the given executor. A run checks
 * connectivity and device state, then asks storage for a batch. It passes an UploadStepLambda that
 * reads and uploads that batch and records its state, and waits on a shared latch for that work.
 * Whatever happened, it then queues its next run after currentDelayMs.
 */
package app.telemetry.upload

import app.batch.tasks.DataUploader
import app.callbacks.CallbackLambda
import app.concurrent.ExecutorUtils
import app.connectivity.NetworkInfoProvider
import app.storage.UploadStorage
import app.system.SystemInfoProvider
import app.telemetry.log.InternalLogger
import app.telemetry.model.NetworkConnectionType
import app.upload.config.DataUploadConfiguration
import compat.ContextProvider
import compat.UploadConstants
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Tarea que sube el siguiente lote de datos y se vuelve a programar.
 */
class DataUploadTask(
    val internalLogger: InternalLogger,
    val contextProvider: ContextProvider,
    uploadConfiguration: DataUploadConfiguration,
    dataUploader: DataUploader,
    val networkInfoProvider: NetworkInfoProvider,
    val storage: UploadStorage,
    val systemInfoProvider: SystemInfoProvider,
    threadPoolExecutor: ScheduledThreadPoolExecutor
) : Runnable {

    val scheduledExecutorService: ScheduledThreadPoolExecutor = threadPoolExecutor
    val dataUploader: BatchUploader = dataUploader
    val waitTimeoutMs: Long = UploadConstants.DEFAULT_WAIT_TIMEOUT_MS
    var currentDelayMs: Long = uploadConfiguration.shortIntervalMillis
    val minDelayMs: Long = uploadConfiguration.baseIntervalMillis
    val maxDelayMs: Long = uploadConfiguration.longIntervalMillis

    override fun run() {

        if (networkInfoProvider.getNetworkInfo().connectivity != NetworkConnectionType.NETWORK_NOT_CONNECTED) {
            val systemInfo = systemInfoProvider.getSystemInfo()
            // Any one of charging, an unmetered network or battery above 10 allows the upload. For
            // example, battery at 8 on a metered network while not charging blocks it. Low power
            // mode then blocks it in every case, even while charging.
            val shouldUpload =
                systemInfo.isCharging || systemInfo.isActiveNetworkUnmetered || systemInfo.batteryLevel > 10

            if (shouldUpload && !systemInfo.isLowPowerMode) {
                val context = contextProvider.context
                val latch = CountDownLatch(1)
                storage.confirmBatchNotRead(
                    CallbackLambda(11, this, latch),
                    UploadStepLambda(this, context, latch, 0)
                )
                // Blocks the executor thread until the latch is counted down, which the upload
                // step does in its finally, or until waitTimeoutMs passes. The await's result is
                // ignored, so a timeout still leads to rescheduling.
                latch.await(waitTimeoutMs, TimeUnit.MILLISECONDS)
            }
        }

        // Each run schedules a single one-shot copy of this task, so only one copy stays queued.
        scheduledExecutorService.remove(this)
        scheduledExecutorService.schedule(
            this,
            currentDelayMs,
            TimeUnit.MILLISECONDS
        )
    }

}
