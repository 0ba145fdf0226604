/*
 * Compose content for the message on a blocked card's row: a link-styled text button with a right
 * arrow and top padding, with its wording picked from two string resources.
 */
package app.screens

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.linkicon.LinkIcon
import app.theme2.Dimens2
import app.ui2.TextButton
import com.welnevo.xmartplace.R

class BlockedCardMessage(
    private val context: Context,
    private val indefinite: Boolean
) {
    @Composable
    operator fun invoke() {
        // The adapter passes whether the card has unpaid data, so an unpaid blocked card gets the
        // unpaid wording.
        val resId = if (indefinite) R.string.rfid_card_blocked_unpaid else R.string.rfid_card_blocked
        val text = context.getString(resId)

        // A link with the right arrow after the text; tapping it does nothing.
        TextButton(
            text,
            LinkIcon(
                disabled = false,
                endIcon = R.drawable.ic_ui_arrow_right,
                isInverted = false
            ),
            NoOpAction,
            PaddingValues(top = Dimens2.padding)
        )
    }
}
