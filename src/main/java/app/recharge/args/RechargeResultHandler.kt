package app.recharge.args

import android.app.Activity
import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.linkicon.LinkIcon
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.fichapunto.RechargePointFragment
import app.theme2.Dimens2
import app.ui2.MenuItemContent

/**
 * Kind 0 is the composable content (invoke()); any other kind handles a fragment result of
 * (request key, Bundle).
 */
class RechargeResultHandler(private val fragment: RechargePointFragment, private val kind: Int) : (Any?, Any?) -> Unit {
    /** Kind 0's content: the link that opens the charger's QR scan. */
    @Composable
    operator fun invoke() {
        MenuItemContent(fragment.getString(R.string.pairing_advice__scan_button), LinkIcon(false), RechargeClickHandler(fragment, 0), PaddingValues(Dimens2.spacing))
    }

    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            else -> {
                val p0 = first as String
                val p1 = second as Bundle
                // The result code is a string in the bundle; a missing "result" key throws and a
                // non-numeric one fails to parse.
                val resultCode = p1.getString("result")!!.toInt()
                if (resultCode == Activity.RESULT_OK) {
                    // Remote start is requested only on RESULT_OK; "ref" and "mac" may be null and
                    // are passed as they are.
                    val publicKey = p1.getString("ref")
                    val chipToken = p1.getString("mac")
                    fragment.requestRemoteStart(publicKey, chipToken)
                }
            }
        }
    }
}
