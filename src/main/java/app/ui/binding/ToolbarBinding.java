package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Smallest of the LinearLayoutCompat bindings: a root, one ComposeView and one included layout.
 */
public final class ToolbarBinding implements ViewBinding {
    public final androidx.appcompat.widget.LinearLayoutCompat root;
    public final androidx.compose.ui.platform.ComposeView composeView;
    public final IncludeToolbarBinding innerBinding;

    public ToolbarBinding(androidx.appcompat.widget.LinearLayoutCompat root, androidx.compose.ui.platform.ComposeView composeView, IncludeToolbarBinding innerBinding) {
        this.root = root;
        this.composeView = composeView;
        this.innerBinding = innerBinding;
    }

    /**
     * Always the root given to the constructor.
     */
    @Override
    public View getRoot() {
        return root;
    }

    public static ToolbarBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ToolbarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(com.welnevo.xmartplace.R.layout.fragment_rfid_disable_card, parent, attachToParent));
    }

    /** Binds res/layout/fragment_rfid_disable_card.xml. */
    public static ToolbarBinding bind(View root) {
        return new ToolbarBinding((androidx.appcompat.widget.LinearLayoutCompat) root,
                root.requireViewById(com.welnevo.xmartplace.R.id.composeView),
                IncludeToolbarBinding.bind(root.requireViewById(com.welnevo.xmartplace.R.id.innerBinding)));
    }
}
