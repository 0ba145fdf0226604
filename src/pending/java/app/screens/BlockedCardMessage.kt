package app.screens

import android.content.Context
import androidx.compose.runtime.Composer
import app.linkicon.AlignmentImpl
import app.theme2.Dimens2
import app.ui2.TextButton

/**
 * Composable content for a blocked card's message. indefinite picks between two strings.
 */
class BlockedCardMessage(
    private val context: Context,
    private val indefinite: Boolean
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Skips to the group end when nothing changed and the composer is skipping
        if (changedFlags and 0x0000000B != 0x00000002 || !composer.skipping) {
            val resId = if (indefinite) 2132019784 else 2132019786
            val text = context.getString(resId)
            
            TextButton(
                text,
                AlignmentImpl(
                    2131231233,
                    false,
                    false
                ),
                NoOpAction,
                androidx.compose.foundation.layout.b_2.b(
                    0.0f,
                    Dimens2.padding,
                    0.0f,
                    0.0f,
                    13
                ),
                composer,
                0x000001C0,
                0x00
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
