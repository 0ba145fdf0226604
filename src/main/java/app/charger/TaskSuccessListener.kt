package app.charger

import com.google.android.gms.tasks.OnSuccessListener

/** Hands a Play services task's result to a callback; the kind only tags the caller. */
class TaskSuccessListener(private val callback: (Any) -> Any, val kind: Int) : OnSuccessListener<Any> {
    override fun onSuccess(result: Any) {
        callback(result)
    }
}
