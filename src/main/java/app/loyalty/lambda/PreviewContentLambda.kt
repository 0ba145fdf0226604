package app.loyalty.lambda

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.network.Permissions

/**
 * Composable content lambdas.
 *
 * The first and third variants emit the same layout with the default
 * modifier; the second emits [Permissions]. When the composer can skip,
 * the group is skipped instead.
 */
class PreviewContentLambda private constructor(
    private val variant: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, dirty: Int) {
        // Masking with 0b1011 and comparing to 2 means only bit 1 of the low bits is set, so the
        // composer may skip this group.
        val needsRestart = (dirty and 0x0000000b) == 0x00000002
        // The composer is asked only when the flags allow a skip, so B() is never called
        // otherwise.
        val shouldSkip = needsRestart && composer.skipping

        if (shouldSkip) {
            composer.skipToGroupEnd()
        } else {
            // FIRST and THIRD run the same call, so THIRD reaches it through else.
            when (variant) {
                FIRST -> {
                    (spacer as (Composer, Int) -> Unit)(composer, 6)
                }
                SECOND -> {
                    (permissions as (Composer, Int) -> Unit)(composer, 0)
                }
                else -> {
                    (spacer as (Composer, Int) -> Unit)(composer, 6)
                }
            }
        }
    }

    companion object {
        // Spacer(Modifier) and Permissions() in the form this lowered lambda calls them
        private val spacer: @Composable () -> Unit = { Spacer(Modifier) }
        private val permissions: @Composable () -> Unit = { Permissions() }
        @JvmField val FIRST_VARIANT = PreviewContentLambda(FIRST)
        @JvmField val SECOND_VARIANT = PreviewContentLambda(SECOND)
        @JvmField val THIRD_VARIANT = PreviewContentLambda(THIRD)
        private const val FIRST = 0
        private const val SECOND = 1
        private const val THIRD = 2
    }
}
