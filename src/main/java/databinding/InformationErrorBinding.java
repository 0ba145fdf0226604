/*
 * Collects the views of the error or result screen. inflate creates the layout and delegates to
 * bind, which runs the constructor. The constructor looks up every view by id, and the nested
 * Topbar holds the action bar's two views. All lookups happen once, so a missing id fails when the
 * binding is made.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welnevo.xmartplace.R;

/**
 * Binding of information_error: the result animation, title, two body texts, a warning balloon,
 * a top bar and the two Compose buttons of InformationErrorFragment.
 */
public final class InformationErrorBinding implements ViewBinding {
    public final View rootView;
    public final LottieAnimationView viewAddCardResultAnimation;
    public final TextView textViewTitle;
    public final TextView textViewBody;
    public final TextView textViewBody2;
    public final View cvWarningBalloonContainer;
    public final TextView textViewAlertTitle;
    public final TextView textViewAlertBody;
    public final LinearLayout cardButtons;
    public final ComposeView buttonPrimary;
    public final ComposeView buttonSecondary;
    public final Topbar topbar;

    /** The included action bar: its container and its title. */
    public static final class Topbar {
        public final View actionBar;
        public final TextView textViewActionbarTitle;

        Topbar(View root) {
            // Looked up from the screen's root, not from an include view, so the first view with
            // each id anywhere in the layout is taken.
            actionBar = root.requireViewById(R.id.action_bar);
            textViewActionbarTitle = root.requireViewById(R.id.text_view_actionbar_title);
        }
    }

    /**
     * requireViewById throws IllegalArgumentException on a missing id. The root is kept as a plain
     * View, so any root type is accepted.
     */
    private InformationErrorBinding(View root) {
        rootView = root;
        viewAddCardResultAnimation = root.requireViewById(R.id.view_add_card_result_animation);
        textViewTitle = root.requireViewById(R.id.text_view_title);
        textViewBody = root.requireViewById(R.id.text_view_body);
        textViewBody2 = root.requireViewById(R.id.text_view_body2);
        cvWarningBalloonContainer = root.requireViewById(R.id.cv_warning_balloon_container);
        textViewAlertTitle = root.requireViewById(R.id.text_view_alert_title);
        textViewAlertBody = root.requireViewById(R.id.text_view_alert_body);
        cardButtons = root.requireViewById(R.id.card_buttons);
        buttonPrimary = root.requireViewById(R.id.button_primary);
        buttonSecondary = root.requireViewById(R.id.button_secondary);
        topbar = new Topbar(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Wraps an existing view tree without inflating; view must contain every id looked up in the
     * constructor.
     */
    public static InformationErrorBinding bind(View view) {
        return new InformationErrorBinding(view);
    }

    /**
     * Inflating against parent without attaching gives the root layout params from parent. This
     * class has no overload without a parent.
     */
    public static InformationErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.information_error, parent, false);
        if (attach) {
            // A true attach requires a non-null parent, otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
