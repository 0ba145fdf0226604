package motion

import coroutines.CoroutineScope
import geometry.Offset
import input.PointerChange

class FrameBlockEffect(
    @JvmField val block: suspend (ValueEmitter, Offset) -> Unit,
    @JvmField val controller: ValueEmitter,
    @JvmField val frame: PointerChange
) : suspend (CoroutineScope) -> Unit {

    /**
     * Hands the press position to the block with the emitter.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val position = frame.position
        block.invoke(controller, position)
    }
}
