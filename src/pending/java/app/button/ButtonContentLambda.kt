package app.button

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.button.ButtonContentColors
import app.runtime.ButtonStateHolder
import app.ui2.ui.ButtonStyle
import app.ui2.SubscriptionButtons

/**
 * Recomposition lambda that replays SubscriptionButtons.show with the captured arguments.
 */
public class ButtonContentLambda(public val text: String,
    public val style: ButtonStyle,
    public val iconRes: Int,
    public val onClick: () -> Unit,
    public val contentColors: ButtonContentColors,
    public val stateHolder: ButtonStateHolder,
    public val fullWidth: Boolean,
    public val padding: Float,
    public val changedFlags: Int,
    public val defaultFlags: Int) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // Bit 1 is forced into the changed flags so the replayed call is treated as forced to
    // recompose.
    SubscriptionButtons.show(text, style, iconRes, onClick, contentColors, stateHolder, fullWidth, padding, composer,
      updateChangedFlags(changedFlags or 1), defaultFlags)
  }
}
