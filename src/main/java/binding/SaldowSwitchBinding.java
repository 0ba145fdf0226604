/*
 * Typed access to the saldow_switch layout: the constructor finds the container, its text and its
 * switch under a FrameLayout root, and both inflate paths end in bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.welnevo.xmartplace.R;

import android.widget.*;
import androidx.viewbinding.ViewBinding;

/** View binding of layout saldow_switch. */
public final class SaldowSwitchBinding implements ViewBinding {
    public final FrameLayout root;
    public final LinearLayout cvSaldow;
    public final TextView saldowText;
    public final androidx.appcompat.widget.SwitchCompat soltaRen;

    public SaldowSwitchBinding(FrameLayout root) {
        this.root = root;
        this.cvSaldow = root.findViewById(R.id.cvSaldow);
        this.saldowText = root.findViewById(R.id.saldowText);
        this.soltaRen = root.findViewById(R.id.soltaRen);
    }

    @Override
    public android.view.View getRoot() {
        return root;
    }

    public static SaldowSwitchBinding inflate(LayoutInflater inflater) {
        // Detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    public static SaldowSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent still supplies layout params, and the root is added by hand afterwards;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.saldow_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SaldowSwitchBinding bind(View root) {
        return new SaldowSwitchBinding((FrameLayout) root);
    }
}
