/*
 * Wraps the rfid list layout. inflate creates fragment_rfid_list unattached, adds it to the parent
 * on request and builds the binding, which resolves every child once and wraps the header include
 * in its own toolbar binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import app.ui.binding.IncludeToolbarBinding;

import com.welnevo.xmartplace.R;

/** The rfid card list (RfidListFragment): toolbar, top text, the info card with its title, bubble and request link, and the list. */
public final class RfidListBinding implements ViewBinding {
    public final android.widget.LinearLayout root;
    public final IncludeToolbarBinding headerBinding;
    public final androidx.compose.ui.platform.ComposeView composeViewTop;
    public final android.widget.LinearLayout lyInfoCard;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvBubbleInfo;
    public final androidx.compose.ui.platform.ComposeView btnShowRequestLink;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * requireViewById throws IllegalArgumentException for any missing id, so a binding that is
     * built has every field non-null. The root must be a LinearLayout for the cast in inflate to
     * succeed.
     */
    private RfidListBinding(android.widget.LinearLayout root) {
        this.root = root;
        this.headerBinding = IncludeToolbarBinding.bind(root.requireViewById(R.id.headerBinding));
        this.composeViewTop = root.requireViewById(R.id.composeViewTop);
        this.lyInfoCard = root.requireViewById(R.id.lyInfoCard);
        this.tvTitle = root.requireViewById(R.id.tvTitle);
        this.tvBubbleInfo = root.requireViewById(R.id.tvBubbleInfo);
        this.btnShowRequestLink = root.requireViewById(R.id.btnShowRequestLink);
        this.recyclerView = root.requireViewById(R.id.recyclerView);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Builds with no parent and without attaching, so the caller decides where the root goes.
     */
    public static RfidListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RfidListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_rfid_list, parent, false);
        // Needs a non-null parent; when the parent is null, only attachToParent false is usable.
        if (attachToParent) {
            parent.addView(root);
        }
        return new RfidListBinding((android.widget.LinearLayout) root);
    }
}
