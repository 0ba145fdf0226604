/*
 * Inflates the home layout and captures its five views in one step; the constructor only stores
 * what inflate found. There is no bind method and no parent overload, so the root is always
 * inflated detached and the caller adds it to a container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.util.others.BottomFadingScrollView;

/**
 * The home screen's views (layout fragment_home): the scrolling container with the profile header
 * and station card (Compose), and the white placeholder shown until the content is ready.
 */
public final class HomeBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final BottomFadingScrollView scrollView;
    public final ConstraintLayout clHomeContainer;
    public final ComposeView homeProfileHeaderCompose;
    public final LinearLayout llWhite;

    private HomeBinding(FrameLayout rootView, BottomFadingScrollView scrollView, ConstraintLayout clHomeContainer,
            ComposeView homeProfileHeaderCompose, LinearLayout llWhite) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.clHomeContainer = clHomeContainer;
        this.homeProfileHeaderCompose = homeProfileHeaderCompose;
        this.llWhite = llWhite;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the layout_ attributes on the root FrameLayout are not turned into
     * layout params. The container that later adds the root decides its size.
     */
    public static HomeBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_home, null, false);
        // Each requireViewById throws if its id is absent, so a returned binding never holds a
        // null view.
        return new HomeBinding((FrameLayout) root, root.requireViewById(R.id.scrollView),
                root.requireViewById(R.id.clHomeContainer), root.requireViewById(R.id.homeProfileHeaderCompose),
                root.requireViewById(R.id.llWhite));
    }
}
