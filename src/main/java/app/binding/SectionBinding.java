package app.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/**
 * The section included in the linear-layout role (kind 7) of app.state.IncludedBinding, which
 * binds it by its root and keeps nothing of it.
 */
public final class SectionBinding implements ViewBinding {
    public final View root;

    private SectionBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SectionBinding bind(View view) {
        return new SectionBinding(view);
    }
}
