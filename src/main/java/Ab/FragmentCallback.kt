package Ab

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.ui2.ButtonComposables
import com.welnevo.xmartplace.api.models.transaction.TransactionSocketM
import com.welnevo.xmartplace.ui.screen.mediospago.AddSibsCardWebViewFragment
import kotlinx.coroutines.flow.update

/**
 * A screen's receiver of the status socket's transaction broadcasts; [kind] tells the screen:
 * 5 is the SIBS card page (AddSibsCardWebViewFragment).
 */
class FragmentCallback(val fragment: Fragment, val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            5 -> {
                val f = fragment as AddSibsCardWebViewFragment
                val transaction = intent?.getSerializableExtra("serializable_data") as? TransactionSocketM ?: return
                // The card's outcome goes to the shared view model's state, for the add-method
                // screen under this page, which reports it once the page is closed.
                f.viewModel.state.update { it.copy(isLoading = false, statusTransactionSibs = transaction.status) }
                ButtonComposables.findNavController(f).popBackStack()
            }
        }
    }
}
