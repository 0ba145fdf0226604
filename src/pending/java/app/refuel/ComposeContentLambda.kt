/*
 * A composable content lambda that draws BoxLayouts.Content with LayoutDefaults.defaults. It skips
 * to the group end when the changed flags allow it and the composer is skipping. Both variants run
 * identical code. The companion builds two shared instances once: variant 0 becomes lightInstance
 * and variant 1 becomes darkInstance.
 */
package app.refuel

import androidx.compose.runtime.Composer
import app.ui.content.LayoutDefaults
import kotlin.jvm.internal.Lambda
import text.BoxLayouts

class ComposeContentLambda(arity: Int, val variant: Int) : Lambda<Unit>(arity), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val arg = LayoutDefaults.defaults;
        if (this.variant == 0) {
            if ((p2 and 0xb) == 2 && p1.skipping) {
                p1.skipToGroupEnd();
            } else {
                BoxLayouts.Content(arg, p1, 6);
            }
        } else {
            if ((p2 and 0xb) == 2 && p1.skipping) {
                p1.skipToGroupEnd();
            } else {
                BoxLayouts.Content(arg, p1, 6);
            }
        }
    }

    companion object {
        @JvmField
        val darkInstance: ComposeContentLambda;

        @JvmField
        val lightInstance: ComposeContentLambda;

        init {
            var instance = ComposeContentLambda(2, 0);
            lightInstance = instance;
            instance = ComposeContentLambda(2, 1);
            darkInstance = instance;
        }
    }
}
