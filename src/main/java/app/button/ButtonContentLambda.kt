/*
 * Wraps one call of SubscriptionButtons.StyledButtonContent as a composable object. It captures
 * all arguments at construction and forwards them on every invoke.
 */
package app.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.runtime.ButtonStateHolder
import app.ui2.ui.ButtonStyle
import app.ui2.SubscriptionButtons

/**
 * Recomposition lambda that replays SubscriptionButtons.StyledButtonContent with the captured arguments.
 */
public class ButtonContentLambda(public val text: String,
    public val style: ButtonStyle,
    public val iconRes: Int,
    public val onClick: () -> Unit,
    public val contentColors: PaddingValues,
    public val stateHolder: ButtonStateHolder,
    public val fullWidth: Boolean,
    public val padding: Dp,
    public val changedFlags: Int,
    public val defaultFlags: Int) {
  @Composable
  operator fun invoke() {
    // Only eight fields are forwarded; changedFlags and defaultFlags stay on the object and never
    // reach the callee.
    SubscriptionButtons.StyledButtonContent(text, style, iconRes, onClick, contentColors, stateHolder, fullWidth, padding)
  }
}
