package composable

import androidx.compose.runtime.Composable
import com.welnevo.xmartplace.ui.screen.mgm.MgmButtonLambda

/**
 * A composed content as a Compose lambda instance holds it: its block, whether it is tracked, and
 * its key. Drawn where the caller sets it: setContent { ComposableContent(block, tracked, key)() }.
 */
class ComposableContent(val content: MgmButtonLambda, val tracked: Boolean, val key: Int) {

    @Composable
    operator fun invoke() {
        content()
    }
}
