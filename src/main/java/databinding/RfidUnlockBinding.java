/*
 * Inflates fragment_rfid_unlock and looks up its toolbar, its Compose view and seven text rows in
 * the constructor. Both inflate forms reach that constructor, so every field is set once inflate
 * returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import app.ui.binding.IncludeToolbarBinding;

import com.welnevo.xmartplace.R;

/** The rfid unlock screen (RfidUnlockFragment): toolbar, the debt's rows (UnlockFragmentHandler) and the Compose content. */
public final class RfidUnlockBinding implements ViewBinding {
    public final android.widget.LinearLayout root;
    public final IncludeToolbarBinding include;
    public final androidx.compose.ui.platform.ComposeView composeView;
    public final android.widget.TextView totalValue;
    public final android.widget.TextView serialNumber;
    public final android.widget.TextView date;
    public final android.widget.TextView extra;
    public final android.widget.TextView duration;
    public final android.widget.TextView kwhLoaded;
    public final android.widget.TextView rate;

    private RfidUnlockBinding(android.widget.LinearLayout root) {
        this.root = root;
        // The toolbar include has the id include and is wrapped in IncludeToolbarBinding.
        this.include = IncludeToolbarBinding.bind(root.requireViewById(R.id.include));
        this.composeView = root.requireViewById(R.id.composeView);
        this.totalValue = root.requireViewById(R.id.totalValue);
        this.serialNumber = root.requireViewById(R.id.serialNumber);
        this.date = root.requireViewById(R.id.date);
        this.extra = root.requireViewById(R.id.extra);
        this.duration = root.requireViewById(R.id.duration);
        this.kwhLoaded = root.requireViewById(R.id.kwhLoaded);
        this.rate = root.requireViewById(R.id.rate);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static RfidUnlockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RfidUnlockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout resource is fragment_rfid_unlock, not a name matching the class. parent only
        // supplies the root's layout params.
        View root = inflater.inflate(R.layout.fragment_rfid_unlock, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        // The root must be a LinearLayout, and each row id must be present, or the constructor
        // throws IllegalArgumentException.
        return new RfidUnlockBinding((android.widget.LinearLayout) root);
    }
}
