/*
 * Runs one press-and-release gesture, handing each stage to the owning ValueEmitter through jobs
 * launched on the outer scope so pointer handling does not wait on them. The emitter is reset
 * first, the consumed press may start the commit block, and the release either cancels the press
 * or completes it and reports its position to callback.
 */
package motion

import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.geometry.Offset
import input.PointerEventPass
import input.PointerEventScope

class StateCommitJob(
    @JvmField val scope: CoroutineScope,
    @JvmField val commitBlock: suspend (ValueEmitter, Offset) -> Unit,
    @JvmField val callback: ((Offset) -> Unit)?,
    @JvmField val owner: ValueEmitter
) : suspend (PointerEventScope) -> Unit {

    override suspend fun invoke(pointerScope: PointerEventScope) {
        CoroutineLauncher.launch(scope, null, null, EmitterCollectJob(owner), 3)
        val press = awaitPress(pointerScope, 3)
        press.consume()
        // The press handler only runs when it is not the no-op default.
        val noPress = noPressGesture
        if (commitBlock !== noPress) {
            CoroutineLauncher.launch(scope, null, null, FrameBlockEffect(commitBlock, owner, press), 3)
        }
        val release = awaitRelease(pointerScope, PointerEventPass.Main)
        // A null release cancels the press, and callback is not called.
        if (release == null) {
            CoroutineLauncher.launch(scope, null, null, CancelPressJob(owner), 3)
        } else {
            release.consume()
            CoroutineLauncher.launch(scope, null, null, ReleasePressJob(owner), 3)
            callback?.invoke(release.position)
        }
    }
}
