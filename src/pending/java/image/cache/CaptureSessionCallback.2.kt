// Rest of image.cache.CaptureSessionCallback (src/main/java/image/cache/CaptureSessionCallback.kt): the roles whose classes are not in the build yet. These lines go back into that class as those classes come in.
import android.graphics.Bitmap
import android.hardware.camera2.CameraDevice
import android.location.Location
import android.os.Build
import android.os.Handler
import android.util.Log
import app.ui2.BitmapSizer
import app.ui2.LogGate
import camera.compat.CameraDeviceApi28
import camera.compat.CameraDeviceCompat
import camera.compat.HandlerExecutor
import camera.futures.ApplyCallback
import camera.session.CaptureSession
import camera.session.CaptureSessionState
import camera.session.SessionOpener
import com.google.android.gms.common.internal.J_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.Objects
import java.util.concurrent.CancellationException
/**
 * Each override that touches delegate casts it to the type its role needs, so calling a role the
 * delegate does not have throws ClassCastException.
 */
public class CaptureSessionCallback(val delegate: Any) : AppComponent, ApplyCallback<Void?>, Continuation<Any?, Any?> {

    /**
     * From API 28 the device goes to CameraDeviceApi28 after a null check. Below that,
     * CameraDeviceCompat receives the handler wrapped as an executor.
     */
    public constructor(cameraDevice: CameraDevice, handler: Handler) : this(if (Build.VERSION.SDK_INT >= 28) CameraDeviceApi28(Objects.requireNonNull(cameraDevice), null) else CameraDeviceCompat(cameraDevice, HandlerExecutor(handler)))

    override fun onSessionStatus(status: Int) {
    }

    override fun loadFromKey(key: CacheKey): CacheValue? {
        return null
    }

    override fun putBitmap(key: CacheKey, bitmap: Bitmap, extras: Map<String, String>) {
        // The delegate stores the bitmap together with the size BitmapSizer reports for it.
        val size = BitmapSizer.size(bitmap)
        (this.delegate as SizedBitmapCache).putBitmap(key, bitmap, extras, size)
    }

    override fun onFailure(e: Throwable) {
        val session = delegate as CaptureSession
        // The opener is stopped and the state is read under the session lock, so both see the same
        // state.
        synchronized(session.lock) {
            (session.openerHolder.opener as SessionOpener).stop()
            val state = CaptureSessionState.ordinalOf(session.state)
            // Only these states close the session when opening fails
            if ((state == 3 || state == 5 || state == 6) && e !is CancellationException) {
                val message = "Opening session with fail " + CaptureSessionState.nameOf(session.state)
                if (LogGate.isLoggable(5, "CaptureSession")) {
                    Log.w("CaptureSession", message, e)
                }
                session.finishClose()
            }
        }
    }

    override fun onSuccess(result: Void?) {
    }

    /**
     * Forwards the task's outcome to the TaskCompletionSource. The try-set calls leave an already
     * completed source as it was instead of throwing, and the continuation's own result is always
     * null.
     */
    override fun then(task: Task<Any?>): Any? {
        val source = delegate as TaskCompletionSource<Location>
        if (task.isSuccessful) {
            source.trySetResult(task.result as Location)
        } else {
            val exception = task.exception
            J_2.i(exception)
            source.trySetException(exception!!)
        }
        return null
    }
}
