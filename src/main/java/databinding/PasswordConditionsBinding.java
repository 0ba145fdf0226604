/*
 * Inflates the password conditions panel and keeps only its LinearLayout root. Both inflate forms
 * end in the same constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/** Binding of password_conditions (PasswordConditionsFragment): the panel's root only. */
public final class PasswordConditionsBinding implements ViewBinding {
    public final LinearLayout root;

    private PasswordConditionsBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static PasswordConditionsBinding inflate(LayoutInflater inflater) {
        // Same as inflating with no parent and no attach.
        return inflate(inflater, null, false);
    }

    public static PasswordConditionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.password_conditions, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        return new PasswordConditionsBinding((LinearLayout) root);
    }
}
