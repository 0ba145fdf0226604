/*
 * Holds the arguments of one StepText call, so invoking it with a Composer calls StepText again
 * with the same modifier, n, content and options.
 */
package ui.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import app.network.StepText

class ModifiedContentLambda(val modifier: Modifier, val n: Int, val content: AlignmentImpl,
                            val previousState: Int,
                            val options: Int): Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * changed is ignored here: previousState with bit 0 set (6 becomes 7) goes through
     * updateChangedFlags, and options is passed on unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        return StepText(
            modifier,
            n,
            content,
            composer,
            updateChangedFlags(previousState or 1),
            options
        )
    }
}
