package app.rfid

import androidx.lifecycle.lifecycleScope
import app.rfid.presentation.SubmitRfidCardRequest
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidRequestCardFragment
import kotlinx.coroutines.launch

/**
 * The card request screen's button actions by kind; kind 1 sends the card request (the view
 * model's loginFlow or error then answers), unless the form is not complete.
 */
class RequestCardFragmentAction(private val fragment: RfidRequestCardFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> if (!fragment.loadingState) {
                fragment.showLoading()
                fragment.lifecycleScope.launch { SubmitRfidCardRequest(fragment.viewModel).invoke() }
            }
        }
    }
}
