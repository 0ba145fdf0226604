/*
 * Serves as a composable body that wraps each stored click callback in a DismissAndRunAction bound
 * to dialog. The three wrappers go to RowsHost.content when kind is 0 and to
 * ConfirmationHost.content otherwise. They are built fresh on every pass that is not skipped, and
 * each host call gets 0 as its flags.
 */
package ui.actions

import androidx.compose.runtime.Composer
import app.dialogs.DialogController
import app.events.EventCallback
import app.handlers.ActionHandler
import app.network.ConfirmationHost
import app.network.RowsHost
import app.recharge.DismissAndRunAction
import app.ui.ComposerImpl
import kotlin.jvm.internal.Lambda

class ContentWrapper(
    @JvmField val dialog: DialogController,
    @JvmField val onPrimaryClick: Function0<*>,
    @JvmField val onSecondaryClick: Function0<*>,
    @JvmField val onIconClick: Function0<*>,
    @JvmField val kind: Int
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {


    override fun invoke(composer: Any?, flags: Any?) {
        when (kind) {
            0 -> {
                composer as Composer
                // The body is skipped only when flags and 0xB equal 2 and the composer reports
                // skipping. For example, flags 2 with skipping true goes straight to
                // skipToGroupEnd.
                if ((flags as Number).toInt() and 0xB != 2 || !(composer as ComposerImpl).skipping) {
                    RowsHost.content(
                        DismissAndRunAction(dialog, onPrimaryClick, 2),
                        DismissAndRunAction(dialog, onSecondaryClick, 3),
                        DismissAndRunAction(dialog, onIconClick, 4),
                        composer, 0
                    )
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }

            else -> {
                composer as Composer
                if ((flags as Number).toInt() and 0xB != 2 || !(composer as ComposerImpl).skipping) {
                    // This branch first casts the two click callbacks to EventCallback and
                    // onIconClick to ActionHandler, so any other type throws ClassCastException.
                    ConfirmationHost.content(
                        DismissAndRunAction(dialog, onPrimaryClick as EventCallback, 5),
                        DismissAndRunAction(dialog, onSecondaryClick as EventCallback, 6),
                        DismissAndRunAction(dialog, onIconClick as ActionHandler, 7),
                        composer, 0
                    )
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }
        }
    }
}
