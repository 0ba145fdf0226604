/*
 * Binds the profile menu layout to fields through requireViewById, so every field is non-null
 * after construction and a missing id throws at that point. inflate is the only way in. The
 * one-argument form passes a null parent and no attach. The three-argument form inflates
 * fragment_profile, adds the root to the parent when asked, and casts it to ScrollView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/** The profile menu (ProfileFragment): greeting and name, the animation, the menu rows, subscriptions and invite rows, the terms banner (Compose), the log-out link (Compose) and the version. */
public final class ProfileBinding implements ViewBinding {
    public final android.widget.ScrollView root;
    public final android.widget.TextView textHello;
    public final android.widget.TextView tvNombre;
    public final com.airbnb.lottie.LottieAnimationView lottieAnimation;
    /**
     * Each menu row is its own TextView field; adding a row to the layout means adding a field
     * here and its lookup in the constructor.
     */
    public final android.widget.TextView secondMenuItem;
    public final android.widget.TextView thirdMenuItem;
    public final android.widget.TextView fourthMenuItem;
    public final android.widget.TextView fifthMenuItem;
    public final android.widget.TextView sixthMenuItem;
    public final android.widget.TextView seventhMenuItem;
    public final android.widget.TextView eighthMenuItem;
    public final android.widget.TextView ninthMenuItem;
    public final android.widget.TextView eleventhMenuItem;
    public final android.widget.TextView twelfthMenuItem;
    public final android.widget.TextView thirteenthMenuItem;
    /**
     * The container and the row are found separately, so hiding subscriptionsLayout and changing
     * itemSubscriptions are independent calls.
     */
    public final android.widget.LinearLayout subscriptionsLayout;
    public final android.widget.TextView itemSubscriptions;
    public final android.widget.TextView itemInviteFriend;
    /**
     * composeView and composeLogout are separate Compose hosts, so each needs its own setContent.
     */
    public final androidx.compose.ui.platform.ComposeView composeView;
    public final androidx.compose.ui.platform.ComposeView composeLogout;
    public final android.widget.TextView tvVersion;

    /**
     * Private, so instances come only from inflate. Lookups run in field order, and the first id
     * missing from the layout stops construction with IllegalArgumentException.
     */
    private ProfileBinding(android.widget.ScrollView root) {
        this.root = root;
        this.textHello = root.requireViewById(R.id.textHello);
        this.tvNombre = root.requireViewById(R.id.tvNombre);
        this.lottieAnimation = root.requireViewById(R.id.lottieAnimation);
        this.secondMenuItem = root.requireViewById(R.id.secondMenuItem);
        this.thirdMenuItem = root.requireViewById(R.id.thirdMenuItem);
        this.fourthMenuItem = root.requireViewById(R.id.fourthMenuItem);
        this.fifthMenuItem = root.requireViewById(R.id.fifthMenuItem);
        this.sixthMenuItem = root.requireViewById(R.id.sixthMenuItem);
        this.seventhMenuItem = root.requireViewById(R.id.seventhMenuItem);
        this.eighthMenuItem = root.requireViewById(R.id.eighthMenuItem);
        this.ninthMenuItem = root.requireViewById(R.id.ninthMenuItem);
        this.eleventhMenuItem = root.requireViewById(R.id.eleventhMenuItem);
        this.twelfthMenuItem = root.requireViewById(R.id.twelfthMenuItem);
        this.thirteenthMenuItem = root.requireViewById(R.id.thirteenthMenuItem);
        this.subscriptionsLayout = root.requireViewById(R.id.subscriptionsLayout);
        this.itemSubscriptions = root.requireViewById(R.id.itemSubscriptions);
        this.itemInviteFriend = root.requireViewById(R.id.itemInviteFriend);
        this.composeView = root.requireViewById(R.id.composeView);
        this.composeLogout = root.requireViewById(R.id.composeLogout);
        this.tvVersion = root.requireViewById(R.id.tvVersion);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Inflating with attach false keeps the
     * parent's layout params on the root and makes inflate return the root, which the cast needs.
     */
    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ProfileBinding((android.widget.ScrollView) root);
    }
}
