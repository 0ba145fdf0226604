/*
 * Composable that, while visible is true, shows through ContentBox.show a composable lambda built
 * from CircularProgressContent. Whenever the body runs, the stroke width becomes
 * Dimens2.defaultStrokeWidth, and trackWidth takes that same value when defaultFlags bit 64 is
 * set.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import app.lambdas.ComposableLambdas;
import app.network.ContentBox;
import app.pager.CircularProgressContent;
import app.pager.CircularProgressLambda;
import app.runtime.ComposerImpl;
import app.runtime.UpdateScope;
import app.theme2.Dimens2;

public abstract class ToggleContent {
    public static final void ToggleContent(int index, boolean visible, float progress, long color, long trackColor, float strokeWidth, float trackWidth, Composer composer, int flags, int defaultFlags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(297821318);
        int dirty;
        // Asks the composer only when the caller left this slot empty; 4 means changed and 2
        // unchanged, and each later argument uses these values shifted by 3 more bits.
        if ((flags & 14) == 0) {
            dirty = (composerImpl.changed(index) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 112) == 0) {
            dirty |= composerImpl.changed(visible) ? 32 : 16;
        }
        if ((flags & 896) == 0) {
            dirty |= composerImpl.changed(progress) ? 256 : 128;
        }
        if ((flags & 7168) == 0) {
            dirty |= composerImpl.changed(color) ? 2048 : 1024;
        }
        if ((57344 & flags) == 0) {
            dirty |= composerImpl.changed(trackColor) ? 16384 : 8192;
        }
        // 196608 marks strokeWidth's slot as fixed, so strokeWidth never counts as changed.
        int dirtyAll = 196608 | dirty;
        // Set when trackWidth was not passed and takes its default.
        int trackWidthDefault = defaultFlags & 64;
        if (trackWidthDefault != 0) {
            dirtyAll = dirty | 1769472;
        } else if ((3670016 & flags) == 0) {
            dirtyAll |= composerImpl.changed(trackWidth) ? 1048576 : 524288;
        }
        // Example: flags 0 with all arguments unchanged give 730258; masking with 2995931 drops
        // bit 17 and leaves 599186, so the body is skipped when the composer allows it.
        if ((dirtyAll & 2995931) == 599186 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Set before the trackWidth default, so that a defaulted track copies this value.
            strokeWidth = Dimens2.defaultStrokeWidth;
            if (trackWidthDefault != 0) {
                trackWidth = strokeWidth;
            }
            if (visible) {
                ContentBox.show(null, null, false, ComposableLambdas.composableLambda(composerImpl, 2065882869, new CircularProgressContent(trackWidth, strokeWidth, progress, trackColor, index, dirtyAll, color)), composerImpl, 3072, 7);
            }
        }
        UpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda gets the original flags and defaultFlags together with the
            // current widths.
            scope.block = new CircularProgressLambda(index, visible, progress, color, trackColor, strokeWidth, trackWidth, flags, defaultFlags);
        }
    }
}
