package app.subscriptions.ui

import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import app.ui.content.LayoutDefaults
import app.network.LoadingIndicator

/**
 * Draws a loading indicator in a box 64 high; when nothing it reads has changed and the composer
 * is skipping, it draws nothing.
 */
object PlaceholderComposable : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Bits 0, 1 and 3 of changed equal to 2 means no parameter changed, so the group can be
        // skipped.
        if (((changed and 11) != 2) || !composer.skipping) {
            val modifier = c_2.h(LayoutDefaults.DEFAULT, 64);
            LoadingIndicator.content(composer, modifier);
        } else
        {
            composer.skipToGroupEnd();
        }
    }
}
