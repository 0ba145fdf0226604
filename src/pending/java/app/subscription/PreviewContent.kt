package app.subscription

import androidx.compose.runtime.Composer
import app.network.LoadingIndicator
import kotlin.jvm.internal.Lambda

/**
 * Shows the loading indicator unless the composition can be skipped.
 */
class PreviewContent(arity: Int) : Lambda<Unit>(arity), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The mask 11 keeps the two lowest change bits and bit 3; a value of 2 means nothing
        // changed, so a skipping composer can reuse the previous output.
        if ((flags and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            LoadingIndicator.Content(
                composer,
                androidx.compose.foundation.layout.c_2.h(A0.j_2.d, 64)
            )
        }
    }

    /**
     * One shared instance is enough because the lambda keeps no state.
     */
    companion object {
        @JvmField
        val INSTANCE = PreviewContent(2)
    }
}
