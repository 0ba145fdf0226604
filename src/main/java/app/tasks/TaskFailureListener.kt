package app.tasks

import com.google.android.gms.tasks.OnFailureListener

/**
 * A Play services task's failure listener; the code tags the caller. A failed place fetch
 * (code 11) leaves the search fields as they are: filled with text, without coordinates.
 */
class TaskFailureListener(val code: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
    }
}
