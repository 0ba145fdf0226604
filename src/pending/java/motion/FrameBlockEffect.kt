/*
 * Coroutine body that passes the controller and the captured pointer change's position to the
 * given suspend block, so the block runs in whatever scope launches this job.
 */
package motion

import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange as PointerChange

class FrameBlockEffect(
    @JvmField val block: suspend (ValueEmitter, Offset) -> Unit,
    @JvmField val controller: ValueEmitter,
    @JvmField val frame: PointerChange
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val position = frame.position
        block.invoke(controller, position)
    }
}
