/*
 * Holds the RFID help layout: a LinearLayoutCompat root, its compose view and the binding of an
 * included picker view. inflate passes the inflated root to bind, which finds both children by id.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LinearFormBinding implements ViewBinding {
    public final androidx.appcompat.widget.LinearLayoutCompat root;
    public final androidx.compose.ui.platform.ComposeView composeView;
    public final ImageTextBinding2 pickerBinding;
    /** The compose view under the name the RFID help screen sets its content by. */
    public final androidx.compose.ui.platform.ComposeView btnDisableCard;

    /**
     * Setting content through composeView or btnDisableCard changes the same view.
     */
    public LinearFormBinding(androidx.appcompat.widget.LinearLayoutCompat root, androidx.compose.ui.platform.ComposeView composeView, ImageTextBinding2 pickerBinding) {
        this.root = root;
        this.composeView = composeView;
        this.pickerBinding = pickerBinding;
        this.btnDisableCard = composeView;
    }

    public static LinearFormBinding inflate(android.view.LayoutInflater inflater) {
        return bind(inflater.inflate(com.welnevo.xmartplace.R.layout.fragment_rfid_help, null, false));
    }

    /** Binds res/layout/fragment_rfid_help.xml. */
    public static LinearFormBinding bind(View root) {
        // The root must be a LinearLayoutCompat and both ids must be present. The picker view is
        // wrapped by ImageTextBinding2.bind instead of being kept as a view.
        return new LinearFormBinding((androidx.appcompat.widget.LinearLayoutCompat) root,
                root.requireViewById(com.welnevo.xmartplace.R.id.composeView),
                ImageTextBinding2.bind(root.requireViewById(com.welnevo.xmartplace.R.id.pickerBinding)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
