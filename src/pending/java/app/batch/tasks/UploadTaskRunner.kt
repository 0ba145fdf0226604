package app.batch.tasks

import app.core.SdkCore
import app.hilt.DialogContentLambda
import compat.FeatureRegistration
import java.util.Queue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Lee la siguiente batch disponible del almacenamiento y la sube, esperando como mucho
 * [INTAKE_TIMEOUT_SECONDS] segundos a que termine.
 */
class UploadTaskRunner(
    val taskQueue: Queue<Any>,
    val sdkCore: SdkCore,
    val feature: FeatureRegistration,
) : Runnable {

    override fun run() {
        // With no context available there is nothing to upload, so the run ends without touching
        // storage.
        val context = sdkCore.readContext() ?: return
        val feature = this.feature
        val storage = feature.storage
        val uploader = feature.uploader
        val latch = CountDownLatch(1)
        storage.readNextBatch(
            DialogContentLambda(latch, 23),
            BatchTaskFunction(this, context, uploader, storage, latch, 0)
        )
        // The latch is counted down by the callbacks passed to readNextBatch; the wait gives up
        // after the timeout even if neither fires.
        latch.await(INTAKE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
    }

    private companion object {
        /** Espera máxima del latch, en segundos. */
        private const val INTAKE_TIMEOUT_SECONDS = 30L
    }
}
