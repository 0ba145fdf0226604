package results

import androidx.activity.result.ActivityResultCallback
import androidx.navigation.fragment.findNavController
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.qr_reader.ElectricChargeQRAlertFragment

/** Answers of the screens' permission requests; kind 9: the QR alert's camera, which, once allowed, opens the QR reader. */
class ResultHandler(private val target: Any, private val kind: Int) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (result) (target as ElectricChargeQRAlertFragment).findNavController()
            .navigate(R.id.action_electricChargeQRAlertFragment_to_electricChargeQRReaderFragment)
    }
}
