package app.pager

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Waits briefly, then animates the list to [startIndex] clamped to the valid item range. */
class DelayedIndexAnimation(
    private val owner: LazyListState,
    private val startIndex: Int,
    private val itemCount: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Callers must pass itemCount of at least 1, because coerceIn throws when the range is 0 to
     * -1. With 5 items, startIndex 9 becomes 4 and -2 becomes 0.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The scroll starts 150 ms after the call.
        delay(150L)
        val index = startIndex.coerceIn(0, itemCount - 1)
        owner.animateScrollToItem(index)
    }
}
