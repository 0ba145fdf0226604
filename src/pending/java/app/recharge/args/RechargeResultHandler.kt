package app.recharge.args

import android.app.Activity
import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.linkicon.LinkIcon
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.fichapunto.RechargePointFragment
import app.theme2.Dimens2
import app.ui2.MenuItemContent

/**
 * Kind 0 is a composable content lambda taking (Composer, changed flags); any other kind handles a
 * fragment result of (request key, Bundle).
 */
class RechargeResultHandler(private val fragment: RechargePointFragment, private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                val p0 = first as Composer
                val p1 = second as Int
                // Skip the content when nothing changed and the composer allows skipping
                if ((p1 and 0xB != 2 || !p0.skipping)) {
                    MenuItemContent(fragment.getString(R.string.pairing_advice__scan_button), LinkIcon(replaceIconWithLinkColor = false), RechargeClickHandler(fragment, 0), PaddingValues(Dimens2.spacing), p0, 64, 0)
                } else {
                    p0.skipToGroupEnd()
                }
            }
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
