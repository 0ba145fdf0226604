/*
 * Wraps the inflated biometrics offer layout. inflate creates the root LinearLayout, and the
 * private constructor then looks up the included toolbar and both Compose button hosts, so a
 * binding exists only once all three views have been found. There is no bind method, so inflate is
 * the only way to get a binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/** The biometrics offer (BiometriaInfoFragment): toolbar and the two buttons (Compose). */
public final class FragmentBiometriaInfoBinding implements ViewBinding {
    public final android.widget.LinearLayout root;
    public final IncludeToolbarBinding include;
    public final androidx.compose.ui.platform.ComposeView mainButtonView;
    public final androidx.compose.ui.platform.ComposeView secondaryButtonView;

    private FragmentBiometriaInfoBinding(android.widget.LinearLayout root) {
        this.root = root;
        // requireViewById throws IllegalArgumentException when an id is absent, so a layout
        // missing any of these views fails here rather than later with a null field.
        this.include = IncludeToolbarBinding.bind(root.requireViewById(R.id.include));
        this.mainButtonView = root.requireViewById(R.id.mainButtonView);
        this.secondaryButtonView = root.requireViewById(R.id.secondaryButtonView);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentBiometriaInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBiometriaInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_biometria_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentBiometriaInfoBinding((android.widget.LinearLayout) root);
    }
}
