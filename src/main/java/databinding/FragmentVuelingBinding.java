/*
 * Inflates the layout and looks up its toolbar and its link button once, in the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.IncludeToolbarBinding;
import com.welnevo.xmartplace.R;

/** Binding of fragment_vueling (VuelingFragment): toolbar and the link button. */
public final class FragmentVuelingBinding implements ViewBinding {
    public final LinearLayout root;
    public final IncludeToolbarBinding bar;
    public final Button btnVuelingVinculate;

    private FragmentVuelingBinding(LinearLayout root) {
        this.root = root;
        // The toolbar include, found by id bar, is wrapped in IncludeToolbarBinding.
        this.bar = IncludeToolbarBinding.bind(root.requireViewById(R.id.bar));
        this.btnVuelingVinculate = root.requireViewById(R.id.btnVuelingVinculate);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentVuelingBinding inflate(LayoutInflater inflater) {
        // No parent and no attach; the cast needs a LinearLayout as the layout's root.
        return new FragmentVuelingBinding((LinearLayout) inflater.inflate(R.layout.fragment_vueling, null, false));
    }
}
