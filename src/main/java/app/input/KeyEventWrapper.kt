/*
 * Wraps a KeyEvent so that equality, hashing and text all defer to the wrapped event; two wrappers
 * match exactly when their events are equal.
 */
package app.input

import android.view.KeyEvent

public class KeyEventWrapper(public val nativeEvent: KeyEvent) {
    public override fun equals(other: Any?): Boolean =
        other is KeyEventWrapper && nativeEvent == other.nativeEvent

    public override fun hashCode(): Int = nativeEvent.hashCode()

    public override fun toString(): String = "KeyEvent(nativeKeyEvent=$nativeEvent)"
}
