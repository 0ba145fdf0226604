package app.payment.methods

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectStateCoroutine(
    viewModel: EventViewModel<*>,
    onItem: (Any?) -> Unit,
) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    viewModel.stateCopy.collect(onItem)
}
