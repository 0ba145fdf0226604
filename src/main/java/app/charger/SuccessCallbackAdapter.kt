/*
 * Adapts a Kotlin function to the Play services OnSuccessListener, passing each success result
 * straight to it.
 */
package app.charger

import com.google.android.gms.tasks.OnSuccessListener

class SuccessCallbackAdapter(
    private val callback: (Any?) -> Unit
) : OnSuccessListener<Any?> {
    /** The int only tags the caller. */
    constructor(callback: (Any?) -> Unit, kind: Int) : this(callback)

    override fun onSuccess(result: Any?) {
        callback(result)
    }
}
