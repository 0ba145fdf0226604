/*
 * Holds the invite-a-friend screen's views. inflate builds the layout, bind looks up every view by
 * id, and the constructor only stores what bind found. Because bind uses requireViewById, a
 * missing view throws IllegalArgumentException before any binding exists. The toolbar is bound as
 * its own nested IncludeToolbarBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.welnevo.xmartplace.R;

import android.widget.*;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fragment_invite_friend. */
public final class FragmentInviteFriendBinding implements ViewBinding {
    public final LinearLayout root;
    public final IncludeToolbarBinding toolbar;
    public final android.widget.TextView tvAmount;
    public final android.widget.LinearLayout lyCodeMGM;
    public final android.widget.TextView tvMgmText;
    public final android.widget.LinearLayout lyShare;
    public final androidx.compose.ui.platform.ComposeView cvInfo;
    public final androidx.compose.ui.platform.ComposeView cvActions;
    public final android.widget.LinearLayout codeMGM;
    public final android.widget.TextView tvCode;
    public final android.widget.TextView tvBalance;
    public final android.widget.LinearLayout lyInfoMGM;
    public final android.widget.LinearLayout lyInfoTitleMGM;

    /**
     * The constructor is public and does no lookups, so a caller can also build a binding from
     * views it already holds. Nothing here checks the arguments for null.
     */
    public FragmentInviteFriendBinding(LinearLayout root, IncludeToolbarBinding toolbar, android.widget.TextView tvAmount, android.widget.LinearLayout lyCodeMGM, android.widget.TextView tvMgmText, android.widget.LinearLayout lyShare, androidx.compose.ui.platform.ComposeView cvInfo, androidx.compose.ui.platform.ComposeView cvActions, android.widget.LinearLayout codeMGM, android.widget.TextView tvCode, android.widget.TextView tvBalance, android.widget.LinearLayout lyInfoMGM, android.widget.LinearLayout lyInfoTitleMGM) {
        this.root = root;
        this.toolbar = toolbar;
        this.tvAmount = tvAmount;
        this.lyCodeMGM = lyCodeMGM;
        this.tvMgmText = tvMgmText;
        this.lyShare = lyShare;
        this.cvInfo = cvInfo;
        this.cvActions = cvActions;
        this.codeMGM = codeMGM;
        this.tvCode = tvCode;
        this.tvBalance = tvBalance;
        this.lyInfoMGM = lyInfoMGM;
        this.lyInfoTitleMGM = lyInfoTitleMGM;
    }

    @Override
    public android.view.View getRoot() {
        return root;
    }

    public static FragmentInviteFriendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated against parent with attachToRoot false, so the parent only shapes the
     * root's layout params. Attaching is done separately by addView, which needs a non-null parent
     * whenever attachToParent is true.
     */
    public static FragmentInviteFriendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_invite_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentInviteFriendBinding bind(View root) {
        // Java evaluates the arguments left to right, so the cast of root to LinearLayout is
        // checked first and the toolbar next. Each requireViewById result is typed by the matching
        // constructor parameter, so a view of another class fails with ClassCastException.
        return new FragmentInviteFriendBinding((LinearLayout) root, IncludeToolbarBinding.bind(root.requireViewById(R.id.toolbar)), root.requireViewById(R.id.tvAmount), root.requireViewById(R.id.lyCodeMGM), root.requireViewById(R.id.tvMgmText), root.requireViewById(R.id.lyShare), root.requireViewById(R.id.cvInfo), root.requireViewById(R.id.cvActions),
                root.requireViewById(R.id.codeMGM), root.requireViewById(R.id.tvCode), root.requireViewById(R.id.tvBalance), root.requireViewById(R.id.lyInfoMGM), root.requireViewById(R.id.lyInfoTitleMGM));
    }
}
