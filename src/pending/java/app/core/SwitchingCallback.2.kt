// The rest of SwitchingCallback.kt: its imports, its class header with all the interfaces it implements, and every method but
// onSuccess, line for line as the first commit has them. MActivity's core creates SwitchingCallback of kind 22 only (SplashFragment,
// as the dynamic link's OnSuccessListener); the other methods serve merged library lambdas (camera, Crashlytics, Firebase,
// Marketing Cloud, sRGB transfer) that nothing in the app creates; they go back into the class once a caller of their kind comes in.
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.util.Log
import android.util.Size
import android.view.Surface

import colorspace.DoubleTransform
import com.welnevo.xmartplace.ui.screen.MActivity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.crashlytics.internal.CrashlyticsWorker
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.salesforce.marketingcloud.UrlHandler
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationMessage
import conversion.Converter
import dispatch.EventDispatch
import dispatch.EventPayload
import dispatch.EventReceiver
import events.ErrorListener
import events.EventTransform
import app.ui2.ExecutorProvider
import app.terms.FlagSubmitRunnable
import handlers.SuccessHandler
import imaging.ImageAvailableListener
import imaging.ImageQueue
import loghelper.LogHelper
import logging.AppLogger as Logger
import mapping.Mapper
import storage.Preferences
import surfaces.SurfaceReleaser

import java.time.LocalDateTime
import java.util.Objects
import java.util.Random
class SwitchingCallback(@JvmField val kind: Int) : Mapper, ImageAvailableListener, DoubleTransform,
    NotificationManager.NotificationLaunchIntentProvider, NotificationManager.NotificationChannelIdProvider, UrlHandler,
    SurfaceSupplier, OnFailureListener, ErrorListener, EventDispatch, OnCompleteListener<Any?>, OnToggledListener,
    Converter, OnSuccessListener<Any?>, LibraryVersionComponent.VersionExtractor<Context>, Continuation<Any?, Any?>,
    EventTransform {
    override fun onComplete(task: Task<Any?>) {
        // Kind 18 records the current time as the last rating-dialog display regardless of the
        // task outcome.
        if (kind == 18) {
            Preferences.putString("last_time_show_rating_dialog", LocalDateTime.now().toString())
        } else if (!task.isSuccessful) {
            Objects.toString(task.exception)
            Logger.tree.debug()
        } else {
            val result = task.result as String?
            Logger.tree.debug()
        }
    }

    override fun onFailure(exception: Exception) {
        when (kind) {
            10 -> {
                if (exception is ApiException) {
                    LogHelper.logTagged(Logger.tree, "okhttp PLACES: ", "Place not found: " + exception.statusCode)
                }
            }
            else -> {
                if (exception is ApiException) {
                    LogHelper.logTagged(Logger.tree, "okhttp PLACES: ", "Place not found: " + exception.message)
                }
            }
        }
    }


    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            27 -> CrashlyticsWorker.b(task)
            else -> CrashlyticsWorker.a(task)
        }
    }

    override fun onError(e: Exception) {
    }

    override fun apply(o: Any?): Any? {
        return when (kind) {
            0 -> null
            2 -> null
            // Kind 21 reports whether the cursor has any rows; kinds 0 and 2 always yield null.
            21 -> (o as Cursor).count > 0
            else -> DataTransportCrashlyticsReportSender.a(o as CrashlyticsReport)
        }
    }

    override fun extract(context: Context): String {
        return when (kind) {
            23 -> FirebaseCommonRegistrar.c(context)
            24 -> FirebaseCommonRegistrar.b(context)
            25 -> FirebaseCommonRegistrar.d(context)
            else -> FirebaseCommonRegistrar.a(context)
        }
    }

    override fun onImageAvailable(queue: ImageQueue) {
        try {
            // Any image acquired here is closed straight away by use, so the queue is never held
            // full; an IllegalStateException from acquiring is logged instead of propagating.
            queue.acquireLatest().use { closeable ->
                Log.d("ImageCapture", "Discarding ImageProxy which was inadvertently acquired: " +
                        closeable)
            }
        } catch (e: IllegalStateException) {
            Log.e("ImageCapture", "Failed to acquire latest image.", e)
        }
    }

    override fun onToggled(checked: Boolean) {
        // The flag is submitted after a 220 ms delay rather than inside the toggle callback;
        // Handler() binds to the calling thread's looper, so this must run on a looper thread.
        Handler().postDelayed(FlagSubmitRunnable(checked), 220L)
    }

    override fun dispatch(receiver: EventReceiver, payload: EventPayload) {
        when (kind) {
            13 -> receiver.receive(payload)
            14 -> receiver.update(payload)
            15 -> receiver.remove(payload)
            16 -> receiver.clear()
            else -> receiver.reset()
        }
    }

    /**
     * Kind 3 and kind 4 are the two directions of the sRGB transfer curve, applied symmetrically
     * to negative inputs via copySign; other kinds pass the value through.
     */
    override fun transform(x: Double): Double {
        when (kind) {
            3 -> {
                var abs = Math.abs(x)
                val scale: Double
                // Kind 3 encodes linear to sRGB: values at or above the threshold use the 1/2.4
                // power segment, smaller ones the linear segment. Example: 0.5 gives about 0.735.
                if (abs >= 0.0031308049535603718) {
                    abs = Math.pow(abs, 0.4166666666666667) - 0.05213270142180095
                    scale = 0.9478672985781991
                } else {
                    scale = 0.07739938080495357
                }
                return Math.copySign(abs / scale, x)
            }
            4 -> {
                // Kind 4 decodes sRGB to linear; 0.04045 is the encoded breakpoint matching the
                // threshold used by kind 3. Example: 0.5 gives about 0.214.
                val abs = Math.abs(x)
                return Math.copySign(
                    if (abs >= 0.04045) Math.pow(0.9478672985781991 * abs + 0.05213270142180095, 2.4)
                    else abs * 0.07739938080495357,
                    x
                )
            }
            else -> return x
        }
    }

    override fun getNotificationChannelId(context: Context, notificationMessage: NotificationMessage): String {
        notificationMessage.url()
        Logger.tree.debug()
        return NotificationManager.createDefaultNotificationChannel(context)
    }

    override fun getNotificationPendingIntent(context: Context, notificationMessage: NotificationMessage): PendingIntent {
        notificationMessage.toString()
        Logger.tree.debug()
        Intent(context, MActivity::class.java).putExtra("goPromo", true)
        val notificationData = NotificationData()
        notificationData.title = notificationMessage.title()
        notificationData.url = notificationMessage.url()
        notificationData.subtitle = notificationMessage.subtitle()
        notificationData.alert = notificationMessage.alert()
        val intent2 = Intent(context, MActivity::class.java)
        intent2.putExtra("mktcloud_notification_data", notificationData)
        intent2.setFlags(335544320)
        // The truncated millisecond clock serves as the request code so successive notifications
        // get distinct PendingIntents instead of overwriting each other's extras.
        val int = System.currentTimeMillis().toInt()
        // From API 31 a mutability flag is required, so the flags there add immutability to
        // update-current; older releases take update-current alone.
        return if (Build.VERSION.SDK_INT >= 31) {
            PendingIntent.getActivity(context, int, intent2, 201326592)
        } else PendingIntent.getActivity(context, int, intent2, 134217728)
    }

    override fun handleUrl(context: Context, url: String, type: String): PendingIntent? {
        return PendingIntent.getActivity(
            context,
            Random().nextInt(),
            Intent(
                "android.intent.action.VIEW",
                Uri.parse(url)
            ),
            if (Build.VERSION.SDK_INT >= 31) 201326592 else 134217728
        )
    }

    override fun onSurfaceRequested(config: SurfaceRequestHandle) {
        // The texture is created on name 0 and then detached so it is not bound to any GL context;
        // the surface only needs a buffer of the requested size.
        val surfaceTexture = SurfaceTexture(0)
        val size = config.resolution as Size
        surfaceTexture.setDefaultBufferSize(size.width, size.height)
        surfaceTexture.detachFromGLContext()
        val surface = Surface(surfaceTexture)
        config.provideSurface(
            surface,
            ExecutorProvider.get(),
            SurfaceReleaser(surface, surfaceTexture)
        )
    }
import com.welnevo.xmartplace.api.models.notification.NotificationData
import widgets.OnToggledListener
