/*
 * Draws a clickable 24 dp back-arrow icon whose click runs the captured onBackClick. When invoked
 * with a composer and changed flags, it either skips its group or builds a remembered click
 * wrapper inside a replaceable group. It then hands the arrow drawable, the description "back
 * icon" and the sized modifier to BackIconHolder.icon.
 */
package app.settings.params

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welnevo.xmartplace.R
import kotlin.jvm.internal.Lambda
import navactions.CallbackLambda
import runtime.SlotComposer
import runtime.Slots
import screens.BackIconHolder
import app.subscription.ui.ThemeDefaults
import widgets.Painters

/**
 * Clickable back icon that calls [onBackClick].
 */
class BackButtonLambda(
    @JvmField val onBackClick: Function0<*>?,
    tag: Int,
    @JvmField val mode: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The mask keeps bits 0, 1 and 3 of p2. So p2 = 6 (binary 110) masks to 2 and may skip,
        // while p2 = 3 masks to 3 and always draws.
        val composer = p1 as Composer
        // Skip when nothing changed and the composer allows skipping.
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as SlotComposer).isSkipping()) {
            (composer as SlotComposer).skipToGroupEnd()
        } else {
            val slotComposer = composer as SlotComposer
            slotComposer.startReplaceableGroup(1157296644)
            val onBackClick = this.onBackClick
            val backChanged = slotComposer.changed(onBackClick)
            var onClick = slotComposer.rememberedValue()
            // A new wrapper is built only when onBackClick changed since the last pass or nothing
            // was stored yet; otherwise clickable gets the same stored instance again.
            if (backChanged || onClick === Slots.EMPTY) {
                // mode only picks the second CallbackLambda argument: 2 for mode 0, 29 for any
                // other mode.
                onClick = CallbackLambda(onBackClick, if (mode == 0) 2 else 29)
                slotComposer.updateRememberedValue(onClick)
            }
            // Closes the group opened above; the remember steps must stay between these two calls.
            slotComposer.endGroup(false)
            val modifier = Modifier.clickable(onClick = onClick as Function0<Unit>).padding(ThemeDefaults.iconPadding)
            val size = 24.dp
            // Because the size comes after padding, the 24 dp square sits inside the padding and
            // the click area covers both.
            val sizedModifier = modifier.height(size).width(size)
            BackIconHolder.icon(
                Painters.painter(slotComposer, R.drawable.arrow_back), "back icon", sizedModifier,
                null, null, 0.0f, null, slotComposer, 56, 120,
            )
        }
        return Unit
    }
}
