/*
 * Inflates the welcome layout detached and keeps its root plus four views found by id. The root
 * stays a plain View, so this class does not depend on the layout's root type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welnevo.xmartplace.R;

/** The welcome screen (IntroFragment): its container, the opening animation and the two button areas. */
public final class IntroLayoutBinding implements ViewBinding {
    public final RelativeLayout rlIntroContainer;
    public final LottieAnimationView lottieOpenIntro;
    public final ComposeView composeTop;
    public final ComposeView btnLogin;
    private final View root;

    private IntroLayoutBinding(View root) {
        this.root = root;
        // findViewById returns null for an id the layout lacks, and no check follows, so a renamed
        // id shows up only when the field is used.
        this.rlIntroContainer = root.findViewById(R.id.rl_intro_container);
        this.lottieOpenIntro = root.findViewById(R.id.lottie_open_intro);
        this.composeTop = root.findViewById(R.id.compose_top);
        this.btnLogin = root.findViewById(R.id.btn_login);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static IntroLayoutBinding inflate(LayoutInflater inflater) {
        return new IntroLayoutBinding(inflater.inflate(R.layout.intro_layout, null, false));
    }
}
