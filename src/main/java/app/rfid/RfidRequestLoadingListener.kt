/*
 * Hides the card-request fragment's loading indicator when a place-details task finishes, and the
 * same instance serves as both completion and failure listener.
 */
package app.rfid

import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidRequestCardFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.net.FetchPlaceResponse

internal class RfidRequestLoadingListener(val fragment: RfidRequestCardFragment) : OnCompleteListener<FetchPlaceResponse>, OnFailureListener {
    override fun onComplete(task: Task<FetchPlaceResponse>) {
        // Completion fires for success and failure alike.
        fragment.hideLoading()
    }

    override fun onFailure(exception: Exception) {
        fragment.hideLoading()
    }

}
