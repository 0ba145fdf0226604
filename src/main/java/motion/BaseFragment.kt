/*
 * Predicate whose result depends on mode: mode 0 accepts any value, while any other mode casts the
 * value to a PointerInputChange and accepts it only when its pointer type is not Mouse.
 */
package motion

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType

class BaseFragment(@JvmField val mode: Int) : (Any?) -> Boolean {

    companion object {
        @JvmField
        val alwaysTrue: BaseFragment = BaseFragment(0)

        @JvmField
        val notInState2: BaseFragment = BaseFragment(1)
    }

    override fun invoke(value: Any?): Boolean {
        return when (mode) {
            0 -> {
                true
            }
            else -> (value as PointerInputChange).type != PointerType.Mouse
        }
    }
}
