package app.subscriptions.pay

import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.network.LoadingIndicator
import kotlin.jvm.functions.Function2
import n0.q_2

/**
 * Preview body that shows a loading indicator at 64 units; it recomposes unless the changed mask
 * says the inputs are unchanged and the composer may skip.
 */
object PreviewContentLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Bits 0b1011 equal to 0b010 mean nothing relevant changed, so when the composer also
        // allows skipping, the body is skipped.
        if ((changed and 0b1011) != 0b010 || !(composer as q_2).B()) {
            LoadingIndicator(composer, c_2.h(Modifier, 64f))
        } else {
            (composer as q_2).P()
        }
    }
}
