/*
 * A two-argument Compose lambda that takes a Composer and an Int and calls one of two composables,
 * choosing by paramType.
 */
package ui.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import network.Footer
import network.PermissionsPrompt

// Recomposes Footer for paramType 0 and PermissionsPrompt for any other value
class ComposableSwitchLambda(
    val constructorId: Int,
    val paramType: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * The changed argument is unused: the flags come from constructorId with bit 0 set (4 becomes
     * 5, 5 stays 5) and pass through updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (paramType) {
            0 -> Footer(composer, updateChangedFlags(constructorId or 1))
            else -> PermissionsPrompt(composer, updateChangedFlags(constructorId or 1))
        }
    }
}
