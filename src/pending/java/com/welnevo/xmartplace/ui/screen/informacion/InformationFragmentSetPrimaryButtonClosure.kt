package com.welnevo.xmartplace.ui.screen.informacion

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.theme2.Dimens2
import app.ui2.SubscriptionButtons

internal class InformationFragmentSetPrimaryButtonClosure(
    private val btnText: String,
    private val action: () -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0b10 with bits 0 and 3 clear means no parameter changed; a skipping composer then
        // reuses the previous output and returns early.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // keep the same click lambda across recompositions while action is unchanged
        composer.startReplaceableGroup(1157296644)
        val actionChanged = composer.changed(action)
        var onClick = composer.rememberedValue()
        // Composer.Empty marks a slot never written, so the first composition always stores a
        // lambda.
        if (actionChanged || onClick === Composer.Empty) {
            onClick = { action.invoke() }
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceableGroup()
        // 196672: changed flags, 68: parameters left at their defaults
        SubscriptionButtons.StyledButton(btnText, PrimaryButtonStyle(
            buttonAlignment = ButtonAlignment.TEXT_LEFT, buttonSize = ButtonSize.LARGE, false),
            0, onClick as () -> Unit, Modifier.padding(
                start = Dimens2.contentPadding, end = Dimens2.contentPadding, bottom = Dimens2.contentPadding),
            true, 0.0f, composer, 196672, 68)
    }
}
