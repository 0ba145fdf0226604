/*
 * Calls RowsHost.content when kind is 0 and ConfirmationHost.content for any other kind. Each call
 * forwards the three stored callbacks and a flag value derived from changedFlags.
 */
package ui.actions

import androidx.compose.runtime.Composer
import app.network.ConfirmationHost
import app.network.RowsHost
import app.recharge.DismissAndRunAction
import app.ui.ComposeHelpers
import kotlin.jvm.internal.Lambda

/**
 * Every Lambda argument must be a Function0, and at invoke time also a DismissAndRunAction, or a
 * ClassCastException follows.
 */
class ActionsHost(
    changedFlags: Int,
    kind: Int,
    onPrimaryClick: Lambda<*>,
    onSecondaryClick: Lambda<*>,
    onIconClick: Lambda<*>
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {
    @JvmField
    val kind: Int = kind

    @JvmField
    val onPrimaryClick: Function0<*> = onPrimaryClick as Function0<*>

    @JvmField
    val onSecondaryClick: Function0<*> = onSecondaryClick as Function0<*>

    @JvmField
    val onIconClick: Function0<*> = onIconClick as Function0<*>

    @JvmField
    val changedFlags: Int = changedFlags

    override fun invoke(composer: Any?, flags: Any?) {
        composer as Composer
        (flags as Number).toInt()
        val code = 1
        when (kind) {
            0 -> {
                // Bit 1 is always ORed into changedFlags before ComposeHelpers.updateChangedFlags
                // runs; for example, changedFlags 6 becomes 7 first.
                val updatedFlags = ComposeHelpers.updateChangedFlags(changedFlags or code)
                RowsHost.content(
                    onPrimaryClick as DismissAndRunAction,
                    onSecondaryClick as DismissAndRunAction,
                    onIconClick as DismissAndRunAction,
                    composer,
                    updatedFlags
                )
            }
            else -> {
                // Uses the same flag handling as kind 0, so both hosts receive a value computed
                // the same way.
                val updatedFlags = ComposeHelpers.updateChangedFlags(changedFlags or code)
                ConfirmationHost.content(
                    onPrimaryClick as DismissAndRunAction,
                    onSecondaryClick as DismissAndRunAction,
                    onIconClick as DismissAndRunAction,
                    composer,
                    updatedFlags
                )
            }
        }
    }
}
