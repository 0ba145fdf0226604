package app.auth

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import java.util.Date

// .2 piece of AuthCallback.kt: the remote-config fetch continuation's role (firebase-config is not
// served), line for line.
class AuthCallback : Continuation<Any?, Any?> {

    /**
     * Config-fetch use: authError carries a Date and context a map, passed through unchanged with
     * the finished task.
     */
    override fun then(task: Task<Any?>): Any? {
        val date = authError as Date?
        val values = context as Map<*, *>?
        return ConfigFetchHandler.a(
            manager as ConfigFetchHandler?,
            listener as Task<*>?,
            authResponse as Task<*>?,
            date,
            values,
            task
        )
    }

}
