// The rest of ProviderFactory.kt: its other supertypes and the modes they serve, line for line as the first
// commit has them (imports first; the class header's '{' stays on the kept supertype). Only mode 12 (the add-card
// screen's prepared payment request) is created in MActivity's core; mode 0 (ErrorDisplayer's future) is in the class, and the
// others are copies of library callbacks (CameraX, Play Core, Remote Config, a transport's event store, a map's
// camera listener) under obfuscated names that nothing in the project creates. They go back with their callers.

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Handler
import android.os.SystemClock
import android.view.Surface
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation.GalneBexFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import java.util.Date
import java.util.Objects
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import logging.AppLog
import logout.RevokeTokenCallback
import app.payment3.PaymentMethod
    CallbackToFutureAdapter.Resolver<Any?>,
    F.K_2,
    GoogleMap.OnCameraMoveStartedListener,
    OnCompleteListener<Any?>,
    Ra.b_2<Any?>,
    Qa.i_2<SQLiteDatabase, Any?>,
    Continuation<Any?, Any?>,
    I.a_2<List<Surface?>, List<Surface?>> {

    /**
     * Mode 13 runs the payload statement and then purges exhausted events. Any other mode loads a
     * batch of events with their metadata attached.
     */
    override fun apply(database: SQLiteDatabase): Any? {
        when (mode) {
            13 -> {
                val store = owner as Qa.k_2
                // This runs before the count, so the count sees the rows this statement leaves.
                database.compileStatement(payload as String).execute()
                // Each transport's events at 16 or more attempts are recorded as
                // MAX_RETRIES_REACHED before the rows are deleted.
                val cursor = database.rawQuery(
                    "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name",
                    null
                )
                try {
                    while (cursor.moveToNext()) {
                        val count = cursor.getInt(0)
                        val transportName = cursor.getString(1)
                        store.l(count.toLong(), Ma.c_2.MAX_RETRIES_REACHED, transportName)
                    }
                } finally {
                    // Closed in finally, so the cursor is released even if recording a count
                    // throws.
                    cursor.close()
                }
                // This must use the same threshold as the count above, or events are deleted
                // without being recorded.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
                return null
            }
            else -> {
                val store = owner as Qa.k_2
                val config = store.g
                val limit = config.b
                val context = payload as Ja.k_2
                // The first fetch uses the context's own priority and the full limit.
                val events = store.k(database, context, limit)
                for (priority in Ga.d_2.values()) {
                    // The other priorities only fill what is left. For example, a limit of 50 with
                    // 30 found asks for at most 20 more. The loop stops once nothing remains.
                    if (priority != context.c) {
                        val size = events.size
                        val remaining = config.b - size
                        if (remaining <= 0) {
                            break
                        }
                        events.addAll(store.k(database, context.b(priority), remaining))
                    }
                }
                val metadata = HashMap<Long, MutableSet<Qa.j_2>>()
                // Events with ids 4 and 9 give "event_id IN (4,9)".
                val selection = StringBuilder("event_id IN (")
                for (i in 0 until events.size) {
                    selection.append((events[i] as Qa.b_2).a)
                    if (i < events.size - 1) {
                        selection.append(',')
                    }
                }
                val query = selection.append(')')
                val cursor = database.query(
                    "event_metadata", arrayOf("event_id", "name", "value"),
                    query.toString(), null, null, null, null
                )
                try {
                    while (cursor.moveToNext()) {
                        val eventId = cursor.getLong(0)
                        // Metadata rows are grouped by event id, and a set is created the first
                        // time an id is seen.
                        var set = metadata[eventId]
                        if (set == null) {
                            set = HashSet()
                            metadata[eventId] = set
                        }
                        set.add(Qa.j_2(cursor.getString(1), cursor.getString(2)))
                    }
                } finally {
                    cursor.close()
                }
                val iterator = events.listIterator()
                while (iterator.hasNext()) {
                    val event = iterator.next() as Qa.b_2
                    // Events without metadata stay in the list unchanged.
                    if (!metadata.containsKey(event.a)) {
                        continue
                    }
                    val builder = event.c.c()
                    val eventId = event.a
                    for (entry in metadata[eventId]!!) {
                        builder.a(entry.a, entry.b)
                    }
                    val rebuilt = builder.b()
                    // Replacing through the iterator keeps the list order and avoids a concurrent
                    // modification error.
                    iterator.set(Qa.b_2(eventId, event.b, rebuilt))
                }
                return events
            }
        }
    }

    override fun apply(surfaces: List<Surface?>): tc.b_2<List<Surface?>> {
        val session = owner as y.M_2
        sb.o0_2.a("SyncCaptureSessionBase", "[" + session + "] getSurface...done")
        val future: tc.b_2<List<Surface?>>
        // The index of the first null selects the matching entry in payload, so payload must line
        // up with surfaces.
        if (surfaces.contains(null)) {
            val index = surfaces.indexOf(null)
            val surface = (payload as List<*>)[index] as F.B_2
            val error = F.A_2("Surface closed", surface)
            future = I.h_2(error, 1)
        } else if (surfaces.isEmpty()) {
            val error = IllegalArgumentException("Unable to open capture session without surfaces")
            future = I.h_2(error, 1)
        } else {
            future = I.f_2.e(surfaces)
        }
        return future
    }

    fun onRevokeResult(error: A4.d_2?) {
        val callback = owner as RevokeTokenCallback
        // Both outcomes reach the callback, but only a failure is logged.
        if (error == null) {
            callback.onSuccess()
        } else {
            callback.onError()
            AppLog.log(8, "AuthenticationManagerTorviNoEndPointsImp", "Revoke token error", error)
        }
    }

    override fun execute(): Any? {
        when (mode) {
            9 -> {
                val store = (owner as Pa.k_2).c as Qa.k_2
                val ids = payload as Iterable<*>
                // The DELETE is skipped when there are no ids.
                if (ids.iterator().hasNext()) {
                    val sql = "DELETE FROM events WHERE _id in " + Qa.k_2.U(ids)
                    store.b().compileStatement(sql).execute()
                }
                return null
            }
            else -> {
                val uploader = owner as Pa.k_2
                // Each key's count is recorded with reason INVALID_PAYLOD.
                for (entry in (payload as Map<*, *>).entries) {
                    val count = (entry.value as Int).toLong()
                    val reason = Ma.c_2.INVALID_PAYLOD
                    val key = entry.key as String
                    (uploader.i as Qa.k_2).l(count, reason, key)
                }
                return null
            }
        }
    }

    override fun onCameraMoveStarted(reason: Int) {
        val map = owner as GoogleMap
        val fragment = payload as GalneBexFragment
        // Only gesture-started moves (reason 1) update the stored zoom, and only when it differs.
        if (reason == 1 && map.cameraPosition.zoom != fragment.currentZoom) {
            fragment.currentZoom = map.cameraPosition.zoom
        }
    }

    override fun onComplete(task: Task<Any?>) {
        when (mode) {
            else -> {
                val manager = owner as f3.l
                val activity: Activity = payload as MActivity
                if (task.isSuccessful) {
                    val reviewInfo = task.result as nc.a_2
                    val info = reviewInfo as nc.b_2
                    val flow: Task<Void?>
                    // When info.e is set, no activity starts and the flow completes at once with
                    // null.
                    if (info.e) {
                        flow = Tasks.forResult<Void?>(null)
                    } else {
                        val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                        intent.putExtra("confirmation_intent", info.d)
                        intent.putExtra(
                            "window_flags",
                            activity.window.decorView.windowSystemUiVisibility
                        )
                        // The flow finishes only when this source completes. The receiver passed
                        // in the intent holds it.
                        val source = TaskCompletionSource<Void?>()
                        intent.putExtra("result_receiver", nc.c_2(manager.f as Handler, source))
                        activity.startActivity(intent)
                        flow = source.task
                    }
                    flow.addOnCompleteListener(E.w_2(18))
                }
            }
        }
    }

    /**
     * The return value is the future's debug tag. Mode 0 returns payload, and the others return
     * fixed descriptions.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (mode) {
            3 -> {
                val cameraX = owner as E.s_2
                val executor = cameraX.d
                // The time is taken before queuing, so anything measured from it includes the
                // executor wait.
                val startTime = SystemClock.elapsedRealtime()
                executor.execute(E.q_2(cameraX, payload as Context, executor, completer, startTime, 0))
                return "CameraX initInternal"
            }
            8 -> {
                val provider = owner as P.d_2
                val cameraX = payload as E.s_2
                // The whole future chain is built while holding provider.a.
                synchronized(provider.a) {
                    val future = I.d_2.a(I.h_2.f)
                    val transform = C.g_2(cameraX, 9)
                    val executor = sb.a4_2.a()
                    I.f_2.a(I.f_2.h(future, transform, executor), f3.c_2(5, completer, cameraX), sb.a4_2.a())
                    return "ProcessCameraProvider-initializeCameraX"
                }
            }
            else -> {
                val textureView = owner as Q.u_2
                sb.o0_2.a("TextureViewImpl", "Surface set on Preview.")
                val request = textureView.h
                val executor = sb.a4_2.a()
                val listener = Q.q_2(completer, 1)
                val surface = payload as Surface
                request.c(surface, executor, listener)
                return "provideSurface[request=" + textureView.h + " surface=" + surface + "]"
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        return when (mode) {
            // Modes 15 and 16 go to ConfigFetchHandler, and every other mode to
            // ConfigRealtimeHttpClient.
            15 -> ConfigFetchHandler.c(owner as ConfigFetchHandler, payload as Date, task)
            16 -> {
                @Suppress("UNCHECKED_CAST")
                val map = payload as HashMap<String, String>
                ConfigFetchHandler.d(owner as ConfigFetchHandler, map, task)
            }
            else -> ConfigRealtimeHttpClient.a(owner as ConfigRealtimeHttpClient, payload as Task<*>, task)
        }
    }

    /**
     * The state argument is ignored, and the session is passed on instead.
     */
    override fun u(state: F.L_2) {
        val session = owner as E.k0_2
        (payload as F.K_2).u(session)
    }
