/*
 * Builds a measure policy from alignment and propagateConstraints through b0.o_2.c, remembers a
 * ScreenComposeLambda of that policy and content, and hands it with the modifier to T0.X_2.d. That
 * work is skipped when the flags computed from changed and defaults, together with
 * composerImpl.B(), allow it.
 */
package app.network;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import screens.ScreenComposeLambda;

public abstract class BoxComposables {

    public static final void AlignedBox(Modifier modifier, Alignment alignment, boolean propagateConstraints,
            ComposableLambda content, Composer composer, int changed, int defaults) {
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        composerImpl.V(1781813501);
        // Bit 1 of defaults marks the modifier as omitted; it is then replaced by A0.j_2.d, but
        // only on the non-skipping path.
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            resolvedModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            resolvedModifier = modifier;
            dirty = (composerImpl.g(modifier) ? 4 : 2) | changed;
        } else {
            resolvedModifier = modifier;
            dirty = changed;
        }
        int dirtyFlags = dirty | 0x1b0;
        if ((changed & 0x1c00) == 0) {
            dirtyFlags |= composerImpl.i(content) ? 2048 : 1024;
        }
        Alignment resolvedAlignment;
        // Worked case with changed 0 and defaults 1: dirty is 6, and 6 OR 0x1b0 gives 438. Adding
        // 1024 makes 1462, and 1462 AND 0x16db is 1170, which permits skipping. Adding 2048
        // instead gives 146, which forces the body to run.
        if ((dirtyFlags & 0x16db) == 1170 && composerImpl.B()) {
            composerImpl.P();
            resolvedAlignment = alignment;
        } else {
            if (modifierDefault != 0) {
                resolvedModifier = A0.j_2.d;
            }
            // The alignment argument is applied as given.
            resolvedAlignment = alignment;
            T0.I_2 measurePolicy = b0.o_2.c(resolvedAlignment, propagateConstraints, composerImpl);
            composerImpl.U(1021372304);
            boolean invalid = composerImpl.i(content) | composerImpl.g(measurePolicy);
            Object remembered = composerImpl.K();
            // The lambda is rebuilt only when content or the measure policy reports a change, or
            // when the remembered slot equals n0.l.a.
            if (invalid || remembered == n0.l.a) {
                remembered = new ScreenComposeLambda(13, measurePolicy, content);
                composerImpl.g0(remembered);
            }
            Function2 function = (Function2) remembered;
            composerImpl.t(false);
            T0.X_2.d(resolvedModifier, function, composerImpl, dirtyFlags & 0xe);
        }
        n0.k0_2 scope = composerImpl.v();
        // When composerImpl.v() returns a scope, its d field gets a b0.s_2 carrying the resolved
        // modifier, the alignment and the original changed and defaults.
        if (scope != null) {
            scope.d = new b0.s_2(resolvedModifier, resolvedAlignment, propagateConstraints, content, changed, defaults);
        }
    }
}
