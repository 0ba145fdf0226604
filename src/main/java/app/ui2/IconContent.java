/*
 * Composable that, for a non-null LinkCarousel, draws a TextButton with the carousel's text and
 * click handler and a vertical outline redo icon, and skips the work when the carousel is
 * unchanged.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import com.welnevo.xmartplace.R;
import app.banner2.LinkCarousel;
import app.linkicon.LinkIcon;
import app.linkicon.Orientation;
import app.subscriptions.ui.ComposeContentLambda;
import kotlin.jvm.functions.Function0;

public abstract class IconContent {
    public static final void IconContent(LinkCarousel linkCarousel, Composer composer, int flags) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(733395175);
        // Example: flags 0 with an unchanged carousel give 2, which allows skipping; a changed
        // carousel gives 4, which the mask 11 turns into 0, so the body runs.
        int dirty = ((flags & 14) == 0 ? (composerImpl.changed(linkCarousel) ? 4 : 2) | flags : flags) & 11;
        if (dirty == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else if (linkCarousel != null) {
            Orientation orientation = Orientation.VERTICAL;
            Integer iconRes = R.drawable.quantum_gm_ic_outline_redo_24;
            LinkIcon linkIcon = new LinkIcon(false, null, iconRes, orientation, false);
            Function0 onClick = linkCarousel.getOnClick();
            TextButtons.TextButton(linkCarousel.getText(), linkIcon, onClick, null, composerImpl, 64, 8);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeContentLambda(flags, 3, linkCarousel));
        }
    }
}
