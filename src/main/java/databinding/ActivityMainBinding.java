/*
 * Holds direct references to the main activity layout's views, looked up once at inflation, so the
 * activity reaches the navigation host and the bottom bar without repeated searches.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/**
 * Binding of activity_main: the navigation host and the Compose bottom bar below it.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final FragmentContainerView navHostFragment;

    public final ComposeView bottomBar;

    private ActivityMainBinding(LinearLayout rootView, FragmentContainerView navHostFragment, ComposeView bottomBar) {
        this.rootView = rootView;
        this.navHostFragment = navHostFragment;
        this.bottomBar = bottomBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_main, null, false);
        // requireViewById throws if either id is absent, so a layout that doesn't match stops at
        // inflation instead of yielding a null view. The cast also requires a LinearLayout root.
        return new ActivityMainBinding((LinearLayout) root, root.requireViewById(R.id.nav_host_fragment),
                root.requireViewById(R.id.bottom_bar));
    }
}
