/*
 * Fans one captured mode out to the callbacks stored under the primary-button key, calling them in
 * list order.
 */
package app.addcard

import com.welnevo.xmartplace.ui.screen.informacion.InformationErrorFragment
import java.util.HashMap

/**
 * Invokes every callback registered under
 * [InformationErrorFragment.ResultKey.PRIMARY_BUTTON] with the captured [mode].
 */
class PrimaryButtonDispatch(
    val callbacksByKey: HashMap<*, *>,
    val mode: InformationErrorFragment.Modes
) : Function0<kotlin.Unit> {
    override fun invoke() {
        // A missing key or a null entry means there are no callbacks, and the call returns at
        // once.
        val list = callbacksByKey[InformationErrorFragment.ResultKey.PRIMARY_BUTTON] as List<*>? ?: return
        for (cb in list) {
            // Generic arguments are erased, so a function taking another type fails only when it
            // is called.
            @Suppress("UNCHECKED_CAST")
            (cb as Function1<InformationErrorFragment.Modes, kotlin.Unit>).invoke(mode)
        }
    }
}
