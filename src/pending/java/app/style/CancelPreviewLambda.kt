package app.style

import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import app.network.LoadingIndicator
import app.ui.content.LayoutDefaults

/**
 * Compose preview content for the cancel screen that shows only a loading indicator with the
 * shared content padding.
 */
class CancelPreviewLambda : Function2<Composer?, Int?, Unit?> {

    @Override
    override fun invoke(composer: Composer?, changed: Int?) {
        // Bits 1 and 3 of the changed mask clear with bit 2 set means no parameter changed, so
        // recomposition can be skipped when allowed.
        if ((changed!! and 11) == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = c_2.h(LayoutDefaults.contentPadding, 64)
            LoadingIndicator(composer, modifier)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = CancelPreviewLambda()
    }
}
