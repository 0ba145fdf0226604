package app.banner2

import he.V_2

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import n0.U_2

/**
 * Wraps a click so only one fires per 500 ms window, shared through the clickable holder.
 */
class LinkClickAction(
    private val onClick: (Int) -> Unit,
    private val index: Int,
    private val clickable: U_2<Boolean>,
    private val itemIndex: Int,
) : Function0<Unit> {

    override operator fun invoke() {
        when (itemIndex) {
            // The flag is cleared before the callback runs, so a second tap during the callback or
            // delay is dropped.
            0 -> if (clickable.value) {
                clickable.value = false
                // Re-enable clicks after a short debounce delay
                GlobalScope.launch(V_2.b) {
                    delay(500L)
                    clickable.value = true
                }
                onClick(index)
            }
            else -> if (clickable.value) {
                clickable.value = false
                GlobalScope.launch(V_2.b) {
                    delay(500L)
                    clickable.value = true
                }
                onClick(index)
            }
        }
    }
}
