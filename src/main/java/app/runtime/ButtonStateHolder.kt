package app.runtime

import androidx.compose.runtime.MutableState
import app.button.ButtonState

/** A button's state as its caller holds it: SubscriptionButtons writes each computed state into it. */
class ButtonStateHolder(state: MutableState<ButtonState?>) : MutableState<ButtonState?> by state
