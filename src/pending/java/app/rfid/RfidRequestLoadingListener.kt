package app.rfid

import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidRequestCardFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task

/**
 * Hides loading on completion and on failure, so the indicator is cleared whether or not the task
 * succeeds.
 */
internal class RfidRequestLoadingListener(val fragment: RfidRequestCardFragment) : OnCompleteListener<Boolean>, OnFailureListener {
    override fun onComplete(task: Task<Boolean>) {
        fragment.hideLoading()
    }

    override fun onFailure(exception: Exception) {
        fragment.hideLoading()
    }

}
