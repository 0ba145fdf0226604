/*
 * Coroutine body that resets the given ValueEmitter.
 */
package motion

import kotlinx.coroutines.CoroutineScope

class EmitterCollectJob(@JvmField val controller: ValueEmitter) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        controller.reset()
    }
}
