/*
 * Calls block with scope as its receiver and suspends until it returns.
 */
package app.payment.methods

import kotlinx.coroutines.CoroutineScope

suspend fun invokeScoped(
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> Unit,
) {
    block(scope)
}
