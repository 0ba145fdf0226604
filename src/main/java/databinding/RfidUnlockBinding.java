package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import app.ui.binding.IncludeToolbarBinding;

import com.welnevo.xmartplace.R;

/** The rfid unlock screen (RfidUnlockFragment): toolbar and the Compose content. */
public final class RfidUnlockBinding implements ViewBinding {
    public final android.widget.LinearLayout root;
    public final IncludeToolbarBinding include;
    public final androidx.compose.ui.platform.ComposeView composeView;

    private RfidUnlockBinding(android.widget.LinearLayout root) {
        this.root = root;
        this.include = IncludeToolbarBinding.bind(root.requireViewById(R.id.include));
        this.composeView = root.requireViewById(R.id.composeView);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static RfidUnlockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RfidUnlockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new RfidUnlockBinding((android.widget.LinearLayout) inflater.inflate(R.layout.fragment_rfid_unlock, parent, attachToParent));
    }
}
