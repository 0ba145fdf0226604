/*
 * Hands every event from the view model's eventFlow to onEvent, suspending while it collects.
 */
package app.payment.methods

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectEventCoroutine(
    viewModel: EventViewModel<*>,
    onEvent: (Any?) -> Unit,
) {
    viewModel.eventFlow.collect(onEvent)
}
