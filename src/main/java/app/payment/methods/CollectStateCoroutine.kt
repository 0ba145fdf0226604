package app.payment.methods

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun CoroutineScope.collectStateCoroutine(
    viewModel: EventViewModel<*>,
    onItem: (Any?) -> Unit,
) {
    // Suspends until the flow completes or the calling coroutine is cancelled. Read as a flow of
    // Any?: over EventViewModel<*> the collector would take Nothing, and each state fail its cast.
    (viewModel.stateCopy as Flow<Any?>).collect(onItem)
}
