package app.ui2.ui

import app.button.ButtonAlignment
import app.button.ButtonColors
import app.button.ButtonSize
import app.button.ButtonState
import app.unit.ScreenDensity

/**
 * A button's look: its colors for each state, its size, its label/icon layout and whether it
 * takes clicks.
 */
abstract class ButtonStyle : app.ui2.ButtonStyle2() {
    abstract fun colors(state: ButtonState, density: ScreenDensity): ButtonColors

    abstract fun buttonSize(): ButtonSize

    abstract fun buttonType(): ButtonAlignment

    abstract fun isDisabled(): Boolean

    override fun isActive(): Boolean = isDisabled()
}
