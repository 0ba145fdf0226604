/*
 * Carries a receiver, an integer key and a message, so a callback runs later on whatever thread
 * executes this Runnable. Each runnableId casts receiver and message to the types its branch
 * needs: event delivery, activity-result delivery, intent-sender failure, capture abort or camera
 * device error. A mismatched pairing throws ClassCastException during run.
 */
package app.dispatch2

import activity.ComponentResultRegistry
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import camera.DeviceCallbackHolder
import capture.CaptureHolder
import outcome.ResultWrapper
import result.ResultEntry
import result.ResultRegistry
import java.io.Serializable

// Runs one of several deferred callbacks, chosen by runnableId
class DispatchTask(val receiver: Any?, val key: Int, val message: Any?, val runnableId: Int) : Runnable {
    /**
     * Takes the message as an AutoCloseable, with key and message in swapped argument order.
     */
    constructor(receiver: Any?, message: AutoCloseable?, key: Int, runnableId: Int) : this(
        receiver,
        key,
        message as Any?,
        runnableId
    )

    override fun run() {
        when (runnableId) {
            0 -> {
                (receiver as EventSource).listener.onEvent(key, message as Serializable)
            }
            1 -> {
                val registry: ResultRegistry = receiver as ComponentResultRegistry
                val value = (message as ResultWrapper).value
                // key is a request code here. An unknown code maps to no request key, and the
                // result is dropped.
                val requestKey = registry.keysByCode[key]
                if (requestKey != null) {
                    val entry: ResultEntry? = registry.entriesByKey[requestKey]
                    val callback = entry?.callback
                    if (callback == null) {
                        // No callback registered yet: keep the result until one is
                        registry.pendingResults.remove(requestKey)
                        registry.parsedResults.put(requestKey, value)
                    } else {
                        // The callback fires only if the key was still in launchedKeys. Because
                        // remove succeeds only once, a second delivery for the same key is
                        // ignored.
                        if (registry.launchedKeys.remove(requestKey)) {
                            callback.onResult(value)
                        }
                    }
                }
            }
            2 -> {
                val registry: ResultRegistry = receiver as ComponentResultRegistry
                // Reports the send failure as a RESULT_CANCELED result. The intent carries the
                // exception under the intent-sender request action, and the registry routes it by
                // key.
                registry.dispatchResult(
                    key, Activity.RESULT_CANCELED,
                    Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", message as IntentSender.SendIntentException)
                )
            }
            3 -> {
                ((receiver as CaptureHolder).callback as CameraCaptureSession.CaptureCallback).onCaptureSequenceAborted(message as CameraCaptureSession, key)
            }
            else -> {
                (receiver as DeviceCallbackHolder).callback.onError(message as CameraDevice, key)
            }
        }
    }
}
