/*
 * Turns the platform MeasurementManager's callback API into suspend functions: the status query,
 * source registration and trigger registration each hand the manager an executor and an
 * OutcomeReceiver built from the coroutine's continuation. The caller stays suspended until the
 * manager reports back, then resumes with the result or has the reported error thrown. The manager
 * is fetched from the Context once, at construction.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

class MeasurementClient(context: Context) {

    @JvmField
    val manager: MeasurementManager = context.getSystemService(
        MeasurementManager::class.java)

    /**
     * Resumes with the status integer that the manager delivers through the receiver.
     */
    suspend fun getMeasurementApiStatus(): Int {
        return suspendCancellableCoroutine { continuation ->
            manager.getMeasurementApiStatus(
                MeasurementExecutor(0),
                continuation.asOutcomeReceiver()
            )
        }
    }

    /**
     * A null inputEvent registers the source as a view rather than a click.
     */
    suspend fun registerSource(uri: Uri, inputEvent: InputEvent?) {
        suspendCancellableCoroutine<Any> { continuation ->
            manager.registerSource(
                uri,
                inputEvent,
                MeasurementExecutor(0),
                continuation.asOutcomeReceiver()
            )
        }
    }

    suspend fun registerWebSource(registerSourceFun: RegisterValidationError) {
        suspendCancellableCoroutine<Unit> {
            RequestConversion.webSourceRequest()
            throw NullPointerException()
        }
    }

    /**
     * Like registerSource, this completes only when the manager calls the receiver back.
     */
    suspend fun registerTrigger(uri: Uri) {
        suspendCancellableCoroutine<Any> { continuation ->
            manager.registerTrigger(
                uri,
                MeasurementExecutor(0),
                continuation.asOutcomeReceiver()
            )
        }
    }

    suspend fun registerWebTrigger(webTriggerParams: ModelFieldListener) {
        suspendCancellableCoroutine<Unit> {
            RequestConversion.webTriggerRequest()
            throw NullPointerException()
        }
    }

    suspend fun deleteRegistrations(deleteRequest: PaymentView) {
        suspendCancellableCoroutine<Unit> {
            RequestConversion.deletionRequest()
            throw NullPointerException()
        }
    }

}
