package app.subscription.ui

import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import app.network.LoadingIndicator
import app.ui.content.LayoutDefaults
import kotlin.jvm.internal.Lambda

/**
 * Contenido componible que muestra el indicador de carga.
 */
class SubscriptionPreviewLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The skip path runs only when the changed flags report no new input and the composer allows
     * skipping, so the indicator is not emitted again.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            LoadingIndicator(composer, c_2.h(LayoutDefaults.modifier, 64))
        }

    }
    /**
     * A single shared instance is used, since this lambda captures no state.
     */
    companion object {
        @JvmField
        val instance = SubscriptionPreviewLambda()
    }
}
