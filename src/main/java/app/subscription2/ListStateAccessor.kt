/*
 * Index 0 resets the shared state to false and yields Unit; any other index returns the state's
 * value as a list.
 */
package app.subscription2

import androidx.compose.runtime.MutableState

class ListStateAccessor(
    private val state: MutableState<Any?>,
    private val index: Int
) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> {
            state.value = false
            Unit
        }
        else -> state.value as List<*>
    }
}
