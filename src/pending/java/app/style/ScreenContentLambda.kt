/*
 * Defers one of three composables behind a Function2 that receives a Composer and a change mask.
 * The constructor used sets the mode and stores its arguments in three untyped slots plus an
 * enabled flag. On invoke, mode 0 renders SubscriptionCancelContent, mode 1 a MenuItemRow and mode
 * 2 a CancelDialog, each casting the slots back to the types that its constructor took. The
 * incoming changed argument is ignored and the stored flags are used instead.
 */
package app.style

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.animation2.MenuButtonItem
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription
import compose.ComposeHelpers
import dialogs.CancelDialog
import dialogs.DialogParams
import form.FormState
import ui.MenuItemRow
import ui.SubscriptionCancelContent

public class ScreenContentLambda : Function2<Composer?, Int?, Unit?> {

    /**
     * Only the constructors set this: 1 for the menu row, 0 for the cancel content and 2 for the
     * dialog.
     */
    private val mode: Int

    /**
     * Slot meanings differ per mode, so the casts in invoke must follow each constructor's order;
     * in mode 0 firstArg is onDismiss, but in mode 2 it is formState.
     */
    private val firstArg: Any?

    private val enabled: Boolean

    private val secondArg: Any?

    private val thirdArg: Any?

    private val changedFlags: Int

    constructor(item: MenuButtonItem?, enabled: Boolean, modifier: Modifier?, onSelected: Function1<*, *>?, changedFlags: Int) {
        mode = 1
        firstArg = item
        this.enabled = enabled
        secondArg = modifier
        thirdArg = onSelected
        this.changedFlags = changedFlags
    }

    constructor(onDismiss: Function0<*>?, onConfirm: Function0<*>?, subscription: Subscription?, enabled: Boolean, changedFlags: Int) {
        mode = 0
        firstArg = onDismiss
        secondArg = onConfirm
        thirdArg = subscription
        this.enabled = enabled
        this.changedFlags = changedFlags
    }

    constructor(enabled: Boolean, formState: FormState?, modifier: Modifier?, params: DialogParams?, changedFlags: Int) {
        mode = 2
        this.enabled = enabled
        firstArg = formState
        secondArg = modifier
        thirdArg = params
        this.changedFlags = changedFlags
    }

    @Override
    override fun invoke(composer: Composer?, changed: Int?) {
        when (mode) {
            0 -> {
                // Bit 0 is forced on before nextChanged derives the mask that is passed down;
                // flags of 6 become 7.
                val updatedChanged = ComposeHelpers.nextChanged(changedFlags or 1)
                SubscriptionCancelContent(
                        firstArg as Function0<Unit>?,
                        secondArg as Function0<Unit>?,
                        thirdArg as Subscription?,
                        enabled,
                        composer,
                        updatedChanged)
            }
            1 -> {
                val updatedChanged = ComposeHelpers.nextChanged(changedFlags or 1)
                MenuItemRow(firstArg as MenuButtonItem?, enabled, secondArg as Modifier?, thirdArg as Function1<Any?, Unit>?, composer, updatedChanged)
            }
            else -> {
                val updatedChanged = ComposeHelpers.nextChanged(changedFlags or 1)
                CancelDialog(enabled, firstArg as FormState?, secondArg as Modifier?, thirdArg as DialogParams?, composer, updatedChanged)
            }
        }
    }
}
