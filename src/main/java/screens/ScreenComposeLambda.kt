package screens

import app.theme2.Dimens2
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.dradanix.nav.ActionRunner
import androidx.compose.runtime.Composable
import app.ui2.SubscriptionButtons
import androidx.compose.foundation.layout.PaddingValues
import com.welnevo.xmartplace.ui.screen.mgm.MgmReminderDialogFragment
import com.welnevo.xmartplace.ui.screen.fichapunto.RechargePointFragment
import com.welnevo.xmartplace.R
import app.station.dialog.DialogActionLambda
import app.ui.binding.RechargePointBinding

/**
 * One class serves many call sites. caseIndex selects the branch, and target and argument must
 * have the exact types that branch casts to. A mismatch throws ClassCastException at invocation.
 */
class ScreenComposeLambda(
    val caseIndex: Int,
    val target: Any?,
    val argument: Any?,
) {

    /**
     * The composable content of the branch: the caller sets it on its compose view with
     * setContent { content() }. An unknown caseIndex falls through to the else branch.
     */
    @Composable
    operator fun invoke() {
        val flag = true
        val arg = this.argument
        val tgt = this.target

        when (caseIndex) {
            14 -> {
                val align = ButtonAlignment.TEXT_LEFT
                val size = ButtonSize.LARGE
                val style = PrimaryButtonStyle(align, size, false)
                val frag = arg as MgmReminderDialogFragment
                val r = ActionRunner(frag, 8)
                val d = Dimens2
                val padding = PaddingValues(top = d.spaceLarge, bottom = d.spaceSmall)
                // Here the label comes from target, which must be a String, while the fragment
                // comes from argument. This is the reverse of the other button branches.
                SubscriptionButtons.StyledButton(tgt as String, style, 0, { r() }, padding, flag)
            }
            23 -> {
                val frag = tgt as RechargePointFragment
                val l = frag.getString(R.string.btn_continue)
                val align = ButtonAlignment.TEXT_LEFT
                val size = ButtonSize.LARGE
                val pa = frag.isPlugAvailable
                val p = pa.value as Boolean
                // The button is enabled exactly when a plug is available, since the flag passed is
                // the negation of that availability.
                val style = PrimaryButtonStyle(align, size, !p)
                val b = arg as RechargePointBinding
                val cb = DialogActionLambda(21, frag, b)
                val d = Dimens2
                val f = d.spaceMedium
                val padding = PaddingValues(f, f, f, d.spaceLarge)
                // The icon is the button's default one (the first commit's call leaves it to its default).
                SubscriptionButtons.StyledButton(l, style, onClick = { cb() }, paddingValues = padding, showIcon = flag)
            }
            else -> {
                // The loyalty QR button of the first commit waits in ScreenComposeLambda.2.kt with
                // the other branches that nothing in the build creates.
            }
        }
    }
}
