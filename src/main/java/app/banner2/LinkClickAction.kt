/*
 * Turns an index-taking click callback into a no-argument function that debounces taps through a
 * shared Compose state flag. While the flag is false, calls are ignored. An accepted tap clears
 * the flag, starts a 500 ms background timer that sets it back to true, and then passes the stored
 * index to the callback.
 */
package app.banner2


import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch


class LinkClickAction(
    private val onClick: (Int) -> Unit,
    private val index: Int,
    private val clickable: MutableState<Boolean>,
    private val itemIndex: Int,
) : Function0<Unit> {

    override operator fun invoke() {
        // Both branches run the same steps.
        when (itemIndex) {
            0 -> if (clickable.value) {
                // The flag is cleared before the callback runs, so a tap made during the handler
                // is dropped.
                clickable.value = false
                // Re-enable clicks after a short debounce delay
                GlobalScope.launch(Dispatchers.IO) {
                    delay(500L)
                    clickable.value = true
                }
                onClick(index)
            }
            else -> if (clickable.value) {
                clickable.value = false
                GlobalScope.launch(Dispatchers.IO) {
                    delay(500L)
                    clickable.value = true
                }
                onClick(index)
            }
        }
    }
}
