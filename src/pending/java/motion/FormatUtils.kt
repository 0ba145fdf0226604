/*
 * Adapts a float-taking suspend block to a velocity, passing the y component when the axis is
 * Vertical and the x component for any other axis.
 */
package motion

import kotlinx.coroutines.CoroutineScope
import units.Velocity

class FormatUtils(
    @JvmField val block: suspend (CoroutineScope, Float) -> Unit,
    @JvmField val axis: DetallePuntoBinding
) : suspend (CoroutineScope, Velocity) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, velocity: Velocity) {
        val speed = if (axis == DetallePuntoBinding.Vertical) velocity.y else velocity.x
        block.invoke(scope, speed)
    }
}
