package app.ui2

/** A button style as the enabled flag's effect reads it (app.button.NegatedStateWriter): a style that is
 *  active here is one that takes no clicks (ButtonStyle.isDisabled). */
abstract class ButtonStyle2 {
    abstract fun isActive(): Boolean
}
