/*
 * Holds the plug-in layout's three views as fields. The three-argument inflate inflates
 * fragment_plug_in and adds it to the parent only when asked. It then passes the root to bind,
 * which does the LinearLayout cast, and the constructor runs the lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/**
 * The plug-in screen (layout fragment_plug_in): the disabled-charger notice with its enable button and the Compose content.
 */
public final class PlugInBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout llDisableContainer;
    public final Button btnEnable;
    public final ComposeView composeView;

    private PlugInBinding(LinearLayout root) {
        this.root = root;
        // findViewById leaves a field null if its id is not in this layout.
        this.llDisableContainer = root.findViewById(R.id.llDisableContainer);
        this.btnEnable = root.findViewById(R.id.btnEnable);
        this.composeView = root.findViewById(R.id.composeView);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static PlugInBinding bind(View view) {
        return new PlugInBinding((LinearLayout) view);
    }

    public static PlugInBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because addView runs on it after inflation.
     */
    public static PlugInBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_plug_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
